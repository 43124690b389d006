package unnamed;

/** Decides whether another sprite hits the sprite that holds the rule. */
public interface CollisionRule {
	boolean isHitBy(Sprite other);
}
