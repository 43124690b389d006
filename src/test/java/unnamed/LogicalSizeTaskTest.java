/*
 * Checks the scale and offsets that LogicalSizeTask sets on a GameViewGLES2, and the conversions
 * from screen to logical coordinates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obterix.spritelib.GameViewGLES2;

@RunWith(RobolectricTestRunner.class)
public class LogicalSizeTaskTest {
	@Test
	public void aWideSurfaceGetsTheLogicalAreaCentredWithBarsAtTheSides() {
		GameViewGLES2 view = new GameViewGLES2(RuntimeEnvironment.getApplication());
		view.onSurfaceChanged(null, 1200, 1200);
		new LogicalSizeTask(view, 500, 800, true).run();

		// A 1200 by 1200 surface for a 500 by 800 area with kept ratio takes the smaller scale of
		// 2.4 and 1.5. The area is then 750 wide, so each side gets (1200 - 750) / 2 = 225.
		assertEquals(1.5f, view.scaleX, 0.001f);
		assertEquals(1.5f, view.scaleY, 0.001f);
		assertEquals(225f, view.offsetX, 0.001f);
		assertEquals(0f, view.offsetY, 0.001f);
		view.setLogicalSize(500, 800, true);
		assertEquals(0f, view.toLogicalX(225), 0.001f);
		assertEquals(500f, view.toLogicalX(975), 0.001f);
		assertEquals(800f, view.toLogicalY(1200), 0.001f);
	}

	@Test
	public void withoutKeptRatioEachAxisIsStretched() {
		GameViewGLES2 view = new GameViewGLES2(RuntimeEnvironment.getApplication());
		view.onSurfaceChanged(null, 1000, 1000);
		new LogicalSizeTask(view, 500, 800, false).run();

		// Without kept ratio each axis gets its own scale, 1000/500 and 1000/800, and no offset.
		assertEquals(2f, view.scaleX, 0.001f);
		assertEquals(1.25f, view.scaleY, 0.001f);
		assertEquals(0f, view.offsetX + view.offsetY, 0.001f);
	}
}
