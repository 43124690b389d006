package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Bitmap drawing state. Each instance creates its own Paint, so paint settings are not shared.
 */
final class BitmapState extends ArrayState {
    public Bitmap bitmap;
    public Matrix matrix;
    public Paint paint = new Paint();
    /** Where to copy the source rect of the bitmap. */
    public Rect sourceRect;
    /** Bounds to copy the bitmap to. */
    public Rect destRect;
}
