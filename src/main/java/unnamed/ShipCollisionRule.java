/*
 * Decides whether another sprite hits this rule's host: player ships never do, sprites with bounds
 * are tested by rectangle intersection, and other collision targets by the shared overlap test.
 * Dead sprites, and pairs that Collisions.canCollide rejects, never hit.
 */
package unnamed;

import android.graphics.Rect;

import obterix.shmupu.PlayerShip;

public final class ShipCollisionRule extends AnchoredBox implements CollisionRule {
	public ShipCollisionRule(Sprite sprite, float radius) {
		super(sprite, radius);
	}

    /**
     * Collision detect for player ship collider.
     * @param sprite Other sprite to check physical collision for.
     * @return True if the other sprite is colliding with the player ship.
     */
    public final boolean isHitBy(Sprite sprite) {
        boolean result;

        if (sprite instanceof PlayerShip) {
            result = false;
        } else {
            // A Boundable sprite is also cast to Damageable, so it must implement both or the cast
            // throws.
            if (sprite instanceof Boundable) {
                Boundable boundable = (Boundable)sprite;
                Damageable damageable = (Damageable)sprite;
                result = false;
                if ((!damageable.isDead()) && Collisions.canCollide(sprite, host)) {
                    Rect rect1 = getBounds();
                    Rect rect2 = boundable.getBounds();

                    // A null bounds rect on either side means no hit; Rect.intersect also sets
                    // rect1 to the overlap when it returns true.
                    result = (rect1 != null) && (rect2 != null) && rect1.intersect(rect2);
                }
            } else {
                result = false;
                // Sprites that are neither Boundable nor CollisionTarget never hit.
                if ((sprite instanceof CollisionTarget)) {
                    CollisionTarget target = (CollisionTarget)sprite;
                    Damageable damageable = (Damageable)sprite;
                    result = (!damageable.isDead()) && Collisions.canCollide(sprite, host)
                            && Collisions.overlaps(this, target);
                }
            }
        }

        return result;
    }
}
