package unnamed;

import android.graphics.Rect;

/** Bounding boxes relative to a sprite's top-left corner. */
public final class BoundsUtil {
	private BoundsUtil() {
	}

	/**
	 * The sprite's size scaled by scaleX and scaleY, centred in the sprite or at its corner.
	 */
	public static Rect scaledBounds(Sprite sprite, float scaleX, float scaleY, boolean centered) {
		int w = Math.round(sprite.getWidth() * scaleX), h = Math.round(sprite.getHeight() * scaleY);
		int left = centered ? (sprite.getWidth() - w) / 2 : 0, top = centered ? (sprite.getHeight() - h) / 2 : 0;
		return new Rect(left, top, left + w, top + h);
	}
}
