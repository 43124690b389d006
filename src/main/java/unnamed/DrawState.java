package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Various objects keep this state which is used during drawing to
 * determine what will be drawn.
 */
final class DrawState extends ObjectState {
    /**
     * Bitmap, matrix and both rects start null. Only the Paint is created per instance, so paint
     * settings are never shared.
     */
    public Bitmap bitmap;
    public Matrix matrix;
    public Paint paint;
    /** Where to copy the source rect of the bitmap. */
    public Rect sourceRect;
    /** Bounds to copy the bitmap to. */
    public Rect destRect;

    public DrawState() {
        paint = new Paint();
    }
}
