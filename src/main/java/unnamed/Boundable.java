package unnamed;

import android.graphics.Rect;

/** Something with a bounding box on the screen. */
public interface Boundable {
	Rect getBounds();
}
