/*
 * Drives GameViewGLES2 under Robolectric by calling its surface callbacks by hand, then draws
 * frames one at a time on its GL thread through frame. The marker sprites and batch write into the
 * shared drawn list and updates counter, so the order of entries shows how a frame sequences work.
 * A second test paints the FPS overlay into a bitmap.
 */
package obterix.spritelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Batch;
import unnamed.FpsOverlay;
import unnamed.GameContext;
import unnamed.Quad;
import unnamed.Sprite;
import unnamed.TimedTask;

@RunWith(RobolectricTestRunner.class)
public class GameViewGLES2Test {
	private final List<String> drawn = new ArrayList<String>();
	private int updates;
	private boolean expired;

	/**
	 * Counts each update and appends its name to drawn on each draw.
	 */
	private final class Marker extends Sprite {
		private final String name;

		Marker(String name, int depth) {
			this.name = name;
			setDepth(depth);
		}

		@Override
		public void onUpdateFrame() {
		}

		@Override
		public synchronized void update(int elapsed) {
			updates++;
		}

		@Override
		public void draw() {
			drawn.add(name);
		}
	}

	private final class MarkerBatch extends Batch {
		MarkerBatch() {
			super(1);
			setDepth(1);
		}

		@Override
		protected void fillSlots() {
		}

		@Override
		public Quad createSlot() {
			return null;
		}

		@Override
		protected void update() {
			drawn.add("batch");
			active = false;
		}
	}

	/** Draws one frame on the view's GL thread, as the host does. */
	public static void frame(final GameViewGLES2 view) throws InterruptedException {
		// The latch blocks the test thread until the queued frame has run, and the assert fails
		// the test after five seconds.
		final CountDownLatch done = new CountDownLatch(1);
		view.queueEvent(new Runnable() {
			public void run() {
				view.onDrawFrame(null);
				done.countDown();
			}
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		Thread.sleep(10);
	}

	@Test
	public void theEngineRunsSpritesBatchesTasksAndTouches() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final GameViewGLES2 view = new GameViewGLES2(activity);
		activity.setContentView(view);
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, 1000, 2000);
		view.setLogicalSize(500, 800, true);

		GameContext context = GameView.getGameContext();
		context.addSprite(new Marker("top", 5));
		context.addSprite(new Marker("bottom", 2));
		view.addBatch(new MarkerBatch());
		// The task is never stored: the test relies on constructing it being enough for onExpire
		// to run as frames go by.
		new TimedTask(100, true) {
			@Override
			public void onExpire() {
				expired = true;
			}
		};
		context.start();
		for (int i = 0; i < 500 && (!expired || drawn.size() < 6); i++) {
			frame(view);
		}
		context.stop();

		assertTrue(updates + " " + drawn, expired);
		assertTrue(updates >= 2);
		// The batch has depth 1 and the markers 2 and 5, so the first three entries come out
		// lowest depth first.
		assertEquals("[batch, bottom, top]", drawn.subList(0, 3).toString());

		final float[] touched = new float[2];
		context.getTouchDispatcher().addListener(new android.view.View.OnTouchListener() {
			public boolean onTouch(android.view.View v, MotionEvent e) {
				touched[0] = view.toLogicalX(e.getX());
				touched[1] = view.toLogicalY(e.getY());
				return true;
			}
		});
		// A 1000 by 2000 surface holding a 500 by 800 area with kept ratio scales by 2, the
		// smaller of 1000/500 and 2000/800, leaving 200 pixels above. The touch at 500, 1000 maps
		// to 500/2 = 250 and (1000 - 200)/2 = 400.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1000, 0));
		assertEquals(250f, touched[0], 0.01f);
		assertEquals(400f, touched[1], 0.01f);
	}

	@Test
	public void theFpsOverlayWritesItsText() {
		Bitmap bitmap = Bitmap.createBitmap(600, 40, Bitmap.Config.ARGB_8888);
		new FpsOverlay().drawFps(new Canvas(bitmap));
		int[] pixels = new int[600 * 40];
		bitmap.getPixels(pixels, 0, 600, 0, 0, 600, 40);
		int lit = 0;
		for (int pixel : pixels) {
			if (pixel != 0) lit++;
		}
		// A new ARGB_8888 bitmap starts with every pixel 0, so any non-zero pixel was painted by
		// drawFps.
		assertTrue(lit > 100);
	}
}
