/*
 * One star inside a shared ShaderBatch. The position setters mark a change, and activate then
 * writes the star's data into its shape: frameIndex once, the position when it has moved, and the
 * current size triple while visible. update can pulse the star between two sizes and scroll it
 * downward, wrapping it back above the top.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.STAR_BG;

import obterix.shmupu.Game;
import obterix.spritelib.GameViewGLES2;

public final class StarSprite extends Body {
	private int frameIndex = 5;
	private boolean pulsing;
	private boolean needsInit;
	private int baseSize;
	private boolean growing;
	private int jitter;
	private int phase;
	private float pendingScroll, scrollSpeed;

	/**
	 * Each triple is size/15, size/4.5 and size/4.9. Size 30 gives 2, 6.67 and 6.12, and altSize
	 * 32 gives 2.13, 7.11 and 6.53.
	 */
	private float[] sizesA, sizesB, currentSizes;
	private boolean dirty;
	private int altSize;

	private StarSprite(ShaderBatch batch, int size, float x, float y) {
		super(batch);
		// This value is fixed between 0 and 9 for each star, so stars created together drift out
		// of step.
		jitter = (int)(10 * Math.random());
		needsInit = true;
		setDepth(Game.getDepth(STAR_BG));
		baseSize = size;
		altSize = size + 2;
		sizesA = new float[]{baseSize / 15.0f, baseSize / 4.5f, baseSize / 4.9f};
		sizesB = new float[]{altSize / 15.0f, altSize / 4.5f, altSize / 4.9f};
		currentSizes = sizesA;
		setWidth(size);
		setHeight(size);
		setX(x);
		setY(y);
	}

	public StarSprite(ShaderBatch batch, int size, float x,
			float y, int frameIndex) {
		this(batch, size, x, y);
		this.frameIndex = frameIndex;
	}

	public StarSprite(ShaderBatch batch, int size, float x,
			float y, int frameIndex, boolean pulsing) {
		this(batch, size, x, y);
		this.frameIndex = frameIndex;
		this.pulsing = pulsing;
	}

	@Override
	public final void setX(float x) {
		super.setX(x);
		this.dirty = true;
	}

	@Override
	public final void update(int elapsed) throws GameException {
		super.update(elapsed);
		// Stars narrower than 5 never pulse. Otherwise the side switches between baseSize and
		// baseSize + 2, shifted by 1 so the center stays put.
		if (width >= 5 && pulsing) {
			if (phase == 0)
				if (growing) {
					setWidth(altSize);
					setHeight(altSize);
					setX(getX() - 1.0f);
					setY(getY() - 1.0f);
					currentSizes = sizesB;
				}
				else {
					setX(getX() + 1.0f);
					setY(getY() + 1.0f);
					setWidth(baseSize);
					setHeight(baseSize);
					currentSizes = sizesA;
				}
			phase = phase + jitter + elapsed;
			if (phase > 1000) {
				growing = !growing;
				phase = 0;
			}
		}

		/* Scroll downwards while a rate is set, wrapping back above the screen. */
		if (scrollSpeed > 0.0f) {
			pendingScroll += scrollSpeed;
			// The star moves only once 0.5 has built up, counted per update rather than per
			// millisecond: a speed of 0.2 moves it 0.6 every third update.
			if (pendingScroll >= 0.5f) {
				moveY(pendingScroll);
				if (y > GameViewGLES2.getInstance().getLogicalHeight()) {
					// Once past the bottom edge, the star respawns at a random x that keeps it on
					// screen, and at a y up to an eighth of the height above the top.
					setPosition((int)(Math.random() *
							(GameViewGLES2.getInstance().getLogicalWidth() - width)), 
							-height - (int)(Math.random() *
									GameViewGLES2.getInstance().getLogicalHeight() / 8.0));
				}
				pendingScroll = 0.0f;
			}
		}
	}

	@Override
	public final void setY(float y) {
		super.setY(y);
		this.dirty = true;
	}

	public final void setScrollSpeed(float speed) {
		scrollSpeed = speed;
	}

	public final void stopScrolling() {
		scrollSpeed = 0.0f;
	}

	@Override
	public final void activate() {
		if (shape != null) {
			if (needsInit) {
				shape.setFloat(0, frameIndex, 2);
				needsInit = false;
			}
			if (dirty) {
				shape.setFloats(0, new float[]{transform[12], transform[13]}, 0);
				dirty = false;
			}
			if (visible) {
                shape.setFloats(0, currentSizes, 3);
            }
		}
		super.activate();
	}

	/** Not saved: the level's stage builds its star field again. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
