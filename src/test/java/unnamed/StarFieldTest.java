/*
 * Builds an activity holding a GameViewGLES2 of 1000 by 2000, with a logical size of 500 by 800,
 * and starts the game context. It replaces the star field three times, ten frames per level. Then
 * it checks that the last field's stars each hold a distinct shape offset.
 */
package unnamed;

import static obterix.spritelib.GameViewGLES2Test.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

@RunWith(RobolectricTestRunner.class)
public class StarFieldTest {
	/** Each level's star field takes the shared batch, which has room for one field, from the last. */
	@Test
	public void aNewFieldReplacesTheLastStarsInTheSharedBatch() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameViewGLES2 view = new GameViewGLES2(activity);
		activity.setContentView(view);
		// The surface callbacks are called by hand, with null arguments, so the view is set up
		// before frames run.
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, 1000, 2000);
		view.setLogicalSize(500, 800, true);
		GameView.getGameContext().start();
		StarField field = new StarField(false);
		// The batch is added only once; every later field must draw into this same
		// StarField.sharedBatch.
		view.addBatch(StarField.sharedBatch);
		for (int level = 0; level < 3; level++) {
			for (int i = 0; i < 10; i++) {
				frame(view);
			}
			field = new StarField(true);
		}
		for (int i = 0; i < 10; i++) {
			frame(view);
		}
		GameView.getGameContext().stop();

		Set<Integer> slots = new HashSet<Integer>();
		for (StarSprite[] stars : new StarSprite[][] { field.smallStars, field.mediumStars, field.largeStars }) {
			for (StarSprite star : stars) {
				assertNotNull(star.getShape());
				slots.add(star.getShape().getOffset());
			}
		}
		// Each star's offset goes into a set, so 57 means 57 distinct slots among the last field's
		// stars.
		assertEquals(57, slots.size());
	}
}
