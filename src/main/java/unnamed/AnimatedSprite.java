package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import obterix.spritelib.GameView;
import obterix.spritelib.GameView.Renderer;

/**
 * Bitmap animation from source files
 * 
 *
 */
public final class AnimatedSprite extends Sprite {
	private int[] frameOrder;
	private int frameIndex;
	private int frameTimer;
	private int frameLength;
	protected int frameCount;
	public boolean pingPong;
	public boolean playing;
	boolean looping;
	private boolean reversing;
	private int loopAt;
	private int pendingLoops;
	protected int frameHeight; // in pixels
	protected Paint paint = new Paint();
	protected Bitmap bitmap;
	protected Rect frameRect;
	private FrameRenderer renderer;
	private int resourceId;
	private int startIndex;
	private int rows;
	protected ArrayState state2;

	public AnimatedSprite(Context context) {
		super(context);
		initRenderer();
	}

	public AnimatedSprite(Context context, int width, int height) {
		super(context, width, height);
		initRenderer();
	}

	public AnimatedSprite(Context context, int x, int y, int w, int h) {
		super(context, x, y, w, h);
		initRenderer();
	}

	public AnimatedSprite(Context context, Batch batch) {
		super(context);
		initRenderer();
		batch.add(this);
	}

	/**
	 * Store animation config for future rendering
	 *
	 * @param bid bitmap resource ID
	 * @param offset row to start on
	 * @param source number of frames total in image
	 * @param count number of loop frames to use
	 * @param speed ms to wait before changing frames
	 * @param loop whether the animation should repeat
	 */
	private void configure(int bid, int offset, int source, int count, int speed, boolean loop) {
		// Frames are played in identity order. activate copies this array into state2 only when no
		// indices are set yet.
		frameOrder = new int[count];
		for (int i = 0; i < frameOrder.length; ++i) {
			frameOrder[i] = i;
		}
		frameCount = count;
		// Grouped sprites take their frames from the group, so the renderer is not loaded here.
		if (!isInGroup()) {
			renderer.setFrames(bid, offset, source, count);
		}
		setFrameDelay(speed);
		looping = loop;
		resourceId = bid;
		startIndex = offset;
		rows = source;
	}

	/**
	 * Choose a method of rendering based on current settings
	 */
	private void initRenderer() {
		// The renderer is chosen once per sprite, and each renderer installs its own state object
		// on the sprite.
		renderer = GameView.renderer == Renderer.BMAP_CV ? new CanvasAnimator(this) : new GlAnimator(this);
	}
	
	/**
	 * Replay previous animation settings.
	 */
	private void reapplyFrames() {
		// Replays with the saved frame count and delay; configure restarts the timer.
		configure(resourceId, startIndex, rows, frameCount, frameLength, looping);
	}
	
	/**
	 * Complete any outstanding loop operations
	 */
	private void flushPending() {
		// Saved loops are handed to the fade only when a non-looping run ends.
		if (pendingLoops > 0) {
			setFadeStep(pendingLoops);
			pendingLoops = 0;
		}
	}
	
	@Override
	public final void draw() {
		if (state.needsUpdate) {
			// Draw the current frame once its state is ready
			renderer.draw();
		}
		super.draw();
	}

	/**
	 * Animation frame updates
	 * 
	 * @param delta clock time in ms
	 */
	@Override
	public final synchronized void update(int delta) throws GameException {
		boolean flipped = false;
		super.update(delta);
		// The timer resets to 0 instead of carrying over the excess, so one update advances at
		// most one frame.
		frameTimer += delta;
		if (frameTimer >= frameLength) {
			frameTimer = 0;
			flipped = true;
		}
		
		if (flipped) {
			if (playing) {
				if (reversing) {
					--frameIndex;
				} else {
					++frameIndex;
				}
			}

			updateFade();
			if (loopAt > 0 && loopAt == frameTimer) {
				if (isEnabled()) {
					disable();
				} else {
					enable();
				}
			}
			
			// Each end is clamped back rather than stepped past. With 3 frames the order shown is
			// 0,1,2,2,1,0,0,1…
			if (pingPong) {
				// Check Reversal Threshold
				if (frameIndex >= frameCount) {
					reversing = true;
					frameIndex = frameCount - 1;
				} else if (frameIndex < 0 && reversing) {
					frameIndex = 0;
					
					if (looping) {
						reversing = false;
					} else {
						// All done playing once
						playing = false;
						flushPending();
					}
				}
			} else {
				// At the end, a looping animation wraps to frame 0, and a one-shot animation stops
				// and holds the last frame.
				if (frameIndex >= frameCount) {
					if (looping) {
						frameIndex = 0;
					} else {
						// All done playing once
						playing = false;
						frameIndex = frameCount - 1;
						flushPending();
					}
				}
			}
		}
	}
	
	/**
	 * Display an animation on repeat
	 * 
	 * @param reso bitmap ID
	 * @param offset starting row index
	 * @param frames number of frames to fit top to bottom
	 * @param count number of frames to use of the source image
	 * @param loop whether to repeat forever
	 */
	public final void playLoop(int reso, int offset, int frames, int count, boolean loop) {
		// playLoop always uses a 70 ms frame delay.
		configure(reso, offset, frames, count, 70, loop);
	}

	/**
	 * Play three frame animation of the image
	 * 
	 * @param reso bitmap resource and ID
	 * @param cellHeight unused
	 * @param interval ms to wait before changing frames
	 * @param preload unused
	 */
	public final void playCycle(int reso, int cellHeight, int interval, boolean preload) {
		// Plays the first 3 frames of a 3-row image once, with no repeat.
		configure(reso, 0, 3, 3, interval, false);
	}

	/**
	 * Play all frames of an image on repeat
	 * 
	 * @param reso bitmap ID
	 * @param frames number of frames in the image
	 * @param preload unused
	 */
	public final void playAll(int reso, int frames, boolean preload) {
		playLoop(reso, 0, frames, frames, true);
	}

	@Override
	public final void saveState(Bundle sbase) {
		super.saveState(sbase);
		// restoreState reads these values by position, so the order here must match its indices.
		int[] s = new int[] {
			(looping ? 1 : 0), frameLength,
			(playing ? 1 : 0), (pingPong ? 1 : 0), (reversing ? 1 : 0),
			(isInGroup() ? 1 : 0), loopAt, pendingLoops,
			resourceId, startIndex, rows, frameCount
		};
		sbase.putIntArray(key + ".asd", s);
	}
	
	/**
	 * The same object becomes the base render state and state2, so activate writes into what the
	 * renderer reads.
	 */
	public final void setFrameState(ArrayState state) {
		super.setState(state);
		state2 = state;
	}

	/**
	 * Set whether the animation repeats
	 * 
	 * @param b whether to repeat
	 */
	public final void setCycle(boolean b) {
		this.looping = b;
	}

	@Override
	public final void restoreState(Bundle src) throws GameException {
		super.restoreState(src);
		int[] parts = src.getIntArray(key + ".asd");
		looping = parts[0] == 1;
		frameLength = parts[1];
		playing = parts[2] == 1;
		pingPong = parts[3] == 1;
		reversing = parts[4] == 1;
		loopAt = parts[6];
		pendingLoops = parts[7];
		resourceId = parts[8];
		startIndex = parts[9];
		rows = parts[10];
		frameCount = parts[11];
		reapplyFrames();
	}

	@Override
	public final void setAlphaValue(int av) {
		super.setAlphaValue(av);
		renderer.resetAlpha();
	}

	/**
	 * How many ms to pause between subsequent frames
	 */
	public final void setFrameDelay(int value) {
		frameLength = value;
		frameTimer = 0;
	}
	
	@Override
	public final void onUpdateFrame() {
		renderer.pause();
	}

	/**
	 * Start playing from the first frame
	 */
	public final void play() {
		playing = true;
		frameIndex = 0;
	}
	
	@Override
	public final void activate() {
		// The frame index and order must be in state2 before renderer.prepare reads
		// indices[count]. frameIndex must therefore stay within frameOrder.
		state.reset();
		state2.count = frameIndex;
		state2.countSet = true;
		if (state2.indices == null && frameOrder != null) {
			state2.indices = frameOrder.clone();
			state2.indicesSet = true;
		}
		renderer.prepare();
		super.activate();

		// A linked sprite takes a slot from its group on the first activation only.
		if (isLinked()) {
			if (shape == null) {
				setShape(group.createSlot());
			}
			if (state.needsUpdate) {
				shape.visit((MeshState) state2);
			} else {
				shape.upload();
			}
		}
	}
}
