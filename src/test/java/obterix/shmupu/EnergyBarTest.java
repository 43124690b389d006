/*
 * Checks that a bar holding 10 of a maximum of 100 refuses any consume larger than what it holds
 * without changing its value, and that setValue clamps to the range 0 to 100.
 */
package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obterix.spritelib.GameViewGLES2;

@RunWith(RobolectricTestRunner.class)
public class EnergyBarTest {

	@Test
	public void consumesWhatItHoldsAndStaysWithinItsRange() {
		new GameViewGLES2(RuntimeEnvironment.getApplication());
		final EnergyBar bar = new EnergyBar(EnergyBar.BarAlign.LEFT, 100f, 10f);

		assertTrue(bar.consume(4));
		assertEquals(6f, bar.getValue(), 0f);
		// More than it holds: refused, and the energy stays.
		assertFalse(bar.consume(7));
		assertEquals(6f, bar.getValue(), 0f);
		assertTrue(bar.consume(6));
		// After 4 and then 6 are taken from 10 it holds 0, so even 1 is refused.
		assertFalse(bar.consume(1));

		bar.setValue(250f);
		assertEquals(100f, bar.getValue(), 0f);
		bar.setValue(-5f);
		assertEquals(0f, bar.getValue(), 0f);
	}
}
