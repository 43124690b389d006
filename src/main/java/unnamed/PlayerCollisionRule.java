package unnamed;

import obterix.shmupu.PlayerShip;

public final class PlayerCollisionRule extends AnchoredBox implements CollisionRule {
	public PlayerCollisionRule(Sprite sprite, float radius) {
		super(sprite, 0.8F);
	}

    /**
     * Collision rule that only matches player ships which are collision targets.
     * @param sprite    Another sprite to check this type of collision for.
     * @return          True if other sprite is colliding with this rule.
     */
    public final boolean isHitBy(Sprite sprite) {
        // Matches only PlayerShip sprites that are also CollisionTargets, pass canCollide with the
        // host and overlap this box. The cast to Damageable is unchecked, so such sprites must
        // implement it.
        boolean intersects = false;

        if (sprite instanceof PlayerShip) {
            if (sprite instanceof CollisionTarget) {
                CollisionTarget target = (CollisionTarget)sprite;
                Damageable damageable = (Damageable)sprite;
                intersects = (!damageable.isDead()) && Collisions.canCollide(sprite, host) &&
                    Collisions.overlaps(this, target);
            }
        }

        return intersects;
    }
}
