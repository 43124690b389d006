package unnamed;

import android.graphics.Rect;

/** Static collision tests between sprites and boxes. */
public final class Collisions {
	private Collisions() {
	}

	/** Two different sprites that are both visible and enabled may collide. */
	public static boolean canCollide(Sprite a, Sprite b) {
		return a != b && a.isVisible() && b.isVisible() && a.isEnabled() && b.isEnabled();
	}

	public static boolean overlaps(Boundable box, CollisionTarget target) {
		return Rect.intersects(box.getBounds(), target.getRect());
	}

	public static boolean intersects(Sprite a, Sprite b) {
		return Rect.intersects(a.getRect(), b.getRect());
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
