/*
 * Checks Bundle round trips. Saved sprites go under their class's canonical name plus a counter,
 * and restores claim those keys in save order and remove them. A restored mover continues the same
 * sequence of steps as an unsaved twin.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obterix.spritelib.GameViewGLES2;

/** The Bundle keys of saved sprites and movers. */
@RunWith(RobolectricTestRunner.class)
public class SpriteStateTest {
	private static final class Box extends Sprite {
		Box(int x, int y) {
			super(RuntimeEnvironment.getApplication(), 10, 10, x, y);
		}

		@Override
		public void onUpdateFrame() {
		}
	}

	@Test
	public void eachSavedSpriteGetsItsOwnKeyAndEachKeyIsClaimedOnce() throws GameException {
		new GameViewGLES2(RuntimeEnvironment.getApplication());
		final Bundle b = new Bundle();
		// The two saves fill keys base-0 and base-1, which the restores below must consume.
		new Box(5, 6).saveState(b);
		new Box(70, 80).saveState(b);
		final String base = Box.class.getCanonicalName();

		final Box first = new Box(0, 0), second = new Box(0, 0), third = new Box(1, 2);
		// Restores claim keys in save order: first gets (5,6), and second gets (70,80).
		first.restoreState(b);
		second.restoreState(b);
		third.restoreState(b);
		assertEquals(5f, first.getX(), 0f);
		assertEquals(80f, second.getY(), 0f);
		// Each claimed key is removed, so no two sprites restore from the same entry.
		assertFalse(b.containsKey(base + "-0") || b.containsKey(base + "-1"));
		// No key is left for a third: it keeps its place.
		assertEquals(1f, third.getX(), 0f);
	}

	@Test
	public void aRestoredMoverGoesOnAlongTheSamePath() {
		final AngularMover mover = new AngularMover(60, 3, 0, 10, 20), twin = new AngularMover(60, 3, 0, 10, 20);
		// Both movers step once first, so the saved state must carry progress along the path, not
		// just the start.
		mover.next();
		twin.next();
		final Bundle b = new Bundle();
		mover.saveState(b, "m");
		final Mover back = Mover.restoreState(b, "m");
		// Restoring consumes the entry: reading "m" again gives null.
		assertNull(Mover.restoreState(b, "m"));
		for (int i = 0; i < 3; i++) {
			// For three steps, the first two entries of each array must match the twin's.
			final int[] expected = twin.next(), actual = back.next();
			assertEquals(expected[0], actual[0]);
			assertEquals(expected[1], actual[1]);
		}
	}
}
