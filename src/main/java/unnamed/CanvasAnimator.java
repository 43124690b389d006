/*
 * Renders an AnimatedSprite on the Canvas by cutting its bitmap into equal horizontal bands, one
 * per frame. setFrames must run first to build the source rectangles. pause records the screen
 * bounds and rotation. prepare copies them, with alpha and the current source band, into the
 * shared BitmapState. draw then blits from that snapshot.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import obterix.spritelib.GameViewCV;

/**
 * Draw animation frames on a Canvas
 */
public final class CanvasAnimator implements FrameRenderer {

	private final AnimatedSprite owner;
	private Matrix transform = new Matrix();
	private Rect[] frameRects;
	private boolean matrixDirty;
	private int startIndex;
	private BitmapState bitmapState;

	public CanvasAnimator(AnimatedSprite sprite) {
		owner = sprite;
		bitmapState = new BitmapState();
		sprite.setFrameState(bitmapState);
	}
	
	@Override
	public final void draw() {
		if (bitmapState.needsUpdate) {
			Canvas canvas = GameViewCV.getInstance().getCanvas();
			canvas.setMatrix(bitmapState.matrix);
			canvas.drawBitmap(bitmapState.bitmap,
				bitmapState.sourceRect, bitmapState.destRect, bitmapState.paint);
			// Restores the identity matrix so later canvas draws are not rotated by this sprite's
			// transform.
			canvas.setMatrix(new Matrix());
		}
	}
	
	@Override
	public final void resetAlpha() {
		owner.paint.setAlpha(owner.alpha);
	}
	
	@Override
	public final void prepare() {
		bitmapState.paint.setAlpha(owner.alpha);
		// Copies are taken so the BitmapState keeps its snapshot even when pause later rotates
		// transform in place.
		if (matrixDirty) {
			bitmapState.destRect = new Rect(owner.frameRect);
			bitmapState.matrix = new Matrix(transform);
			matrixDirty = false;
		}
		// indices[count] maps the frame position that activate stored in count to one of the bands
		// built by setFrames.
		bitmapState.sourceRect = frameRects[bitmapState.indices[bitmapState.count]];
	}
	
	@Override
	public final void setFrames(int bid, int row, int rows, int count) {
		startIndex = row;
		
		// Measure the frames and get a pixel coordinate for each
		owner.bitmap = BitmapCache.getInstance().getBitmap(bid);
		owner.frameHeight = owner.bitmap.getHeight() / rows;
		bitmapState.bitmap = owner.bitmap;
		frameRects = new Rect[owner.frameCount];
		for (int i=0; i < frameRects.length; ++i) {
			// A bitmap 300 high with rows 3 gives frameHeight 100; with row 1, frame 0 spans 100
			// to 200.
			int top = (startIndex + i) * owner.frameHeight;
			int bottom = top + owner.frameHeight;
			frameRects[i] = new Rect(0, top, owner.bitmap.getWidth(), bottom);
		}
	}

	@Override
	public final void pause() {
		// Fill rect with screenspace dimensions
		int x = owner.getRoundedX(), y = owner.getRoundedY();
		owner.frameRect = new Rect(x, y, x + owner.width, y + owner.height);
		transform.setRotate(owner.rotation,
			owner.getCenterX(), owner.getCenterY());
		matrixDirty = true;
	}
}
