package unnamed;

import android.graphics.Rect;

/** A sprite that collision rules test by its rectangle. */
public interface CollisionTarget {
	Rect getRect();
}
