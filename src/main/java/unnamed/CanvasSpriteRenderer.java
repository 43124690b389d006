/*
 * Draws one sprite on the shared Canvas from one row of a sprite-sheet bitmap. updateMatrix builds
 * the destination rectangle and rotation in private fields and marks them dirty. commitState
 * copies them, with the current alpha, into the DrawState shared with the view, and draw reads
 * only that DrawState. A move or rotation therefore shows only after updateMatrix and then
 * commitState have run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import obterix.spritelib.GameViewCV;

final class CanvasSpriteRenderer implements SpriteRenderer 
{
	private SpriteView view;
	private Rect destRect;
	private int rowHeight;
	private int rowIndex;
	private Matrix matrix;
	private boolean dirty;
	private DrawState state;
	
	public CanvasSpriteRenderer(SpriteView v)
	{
		this.view = v;

		matrix = new Matrix();
		this.state = new DrawState();
		// This DrawState becomes the view's state, so view.state.needsUpdate reads it.
		this.view.setState(this.state);
	}

	@Override
	public final void draw() 
	{
		final Canvas screenCanvas = GameViewCV.getInstance().getCanvas();
		if (state.needsUpdate) {
			// The canvas matrix transforms the drawn bitmap and is reset afterwards.
			screenCanvas.setMatrix(state.matrix);
			screenCanvas.drawBitmap(state.bitmap, state.sourceRect, state.destRect, state.paint);
			screenCanvas.setMatrix(new Matrix());
		}
	}

	@Override
	public final void loadFrame(int resId, int row, int rowCount)
	{
		this.state.bitmap = BitmapCache.getInstance().getBitmap(resId);
		this.rowIndex = row;
		// Rows are equal slices of the bitmap height: a 256-pixel sheet with rowCount 4 gives
		// rowHeight 64, and row 2 crops from 128 to 192 at full width.
		this.rowHeight = state.bitmap.getHeight() / rowCount;
		final int crop_top = this.rowHeight * this.rowIndex;
		final int crop_bottom = crop_top + this.rowHeight;
		this.state.sourceRect = new Rect(0, crop_top, this.state.bitmap.getWidth(), crop_bottom);
	}
	
	@Override
	public final void updateMatrix()
	{
		final int x = this.view.getRoundedX();
		final int y = this.view.getRoundedY();
		this.destRect = new Rect(x, y, x + this.view.width, y + this.view.height);
		this.matrix.setRotate(this.view.rotation, this.view.getCenterX(), this.view.getCenterY());
		this.dirty = true;
	}

	@Override
	public final void commitState() 
	{
		state.paint.setAlpha(view.getAlpha());
		// Copies are taken because updateMatrix changes matrix in place, which would otherwise
		// alter what draw is reading.
		if (dirty) 
		{
			// Manage state buffering
			state.destRect = new Rect(destRect);
			state.matrix = new Matrix(matrix);
			this.dirty = false;
		}
	}
}
