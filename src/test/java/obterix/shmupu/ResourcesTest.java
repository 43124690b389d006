/*
 * Pins two string resource ids to fixed integers, checks that the credits id equals the sprite
 * library's own credits id, and reads strings back through Robolectric's application.
 */
package obterix.shmupu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void stringsKeepTheirNumbersAndResolve() {
		assertEquals(2131099732, R.string.PLAY);
		assertEquals(2131099706, R.string.loading);
		assertEquals(obterix.spritelib.R.string.credits, R.string.credits);
		assertEquals("PLAY", RuntimeEnvironment.getApplication().getString(R.string.PLAY));
		// The credits text must split into five newline-separated lines.
		assertEquals(5, RuntimeEnvironment.getApplication().getString(R.string.credits).split("\n").length);
	}
}
