/*
 * Checks that a TouchDispatcher attached to a View asks listeners newest first and stops at the
 * first that consumes. It also checks the order after linking and removing listeners, and that
 * reset leaves nothing to handle the event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchDispatcherTest {
	/**
	 * Names are appended in call order and never cleared, so each assertion checks the text of all
	 * dispatches so far.
	 */
	private final StringBuilder asked = new StringBuilder();

	private View.OnTouchListener listener(final String name, final boolean consumes) {
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				asked.append(name);
				return consumes;
			}
		};
	}

	@Test
	public void theNewestListenersAreAskedFirstUntilOneConsumes() {
		View view = new View(RuntimeEnvironment.getApplication());
		TouchDispatcher dispatcher = new TouchDispatcher(view);
		View.OnTouchListener a = listener("a", false), b = listener("b", true), c = listener("c", true);
		// Added as c, b, a, so a is newest: a is asked and passes, b consumes, and c is never
		// asked.
		dispatcher.addListener(c);
		dispatcher.addListener(b);
		dispatcher.addListener(a);
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);

		view.dispatchTouchEvent(down);
		assertEquals("ab", asked.toString());

		// After linking c to b and removing a, only c is asked on the next dispatch, and it
		// consumes.
		dispatcher.linkTouchListeners(c, b);
		dispatcher.removeListener(a);
		view.dispatchTouchEvent(down);
		assertEquals("abc", asked.toString());

		dispatcher.reset();
		// With no listeners left after reset, the view reports the event unhandled.
		assertFalse(view.dispatchTouchEvent(down));
	}
}
