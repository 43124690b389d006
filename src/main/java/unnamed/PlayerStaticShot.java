/*
 * A player shot that flies straight in one Dir. StaticShot moves it on each update; the shot then
 * looks for a collision with the game's current enemy type. On a hit it damages the target and
 * removes itself.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.spritelib.GameView;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;

public final class PlayerStaticShot extends StaticShot {
	private static final float[] defaultColor = new float[]{0.5f, 0.5f, 1.0f, 1.0f};

	@Override
	protected final void initShape() {
		// The StaticShot constructor calls this, so it uses only this object and a constant.
		setCollision(new ShipCollisionRule(this, 0.8f));
	}

	public PlayerStaticShot(float x, float y, Dir dir) { this(x, y, dir, 0); }
	public PlayerStaticShot(float x, float y, Dir dir, int slot) {
		// North and south shots are 8 wide and 15 tall, and every other direction gets 15 by 8.
		// Speed is 15 and the start offset is 0.
		super(defaultColor, (dir == Dir.SOUTH || dir == Dir.NORTH ? 8 : 15),
				(dir == Dir.SOUTH || dir == Dir.NORTH ? 15 : 8), x, y, dir, 15.0f, 0);
	}

	@Override
	public final void update(int elapsed) throws GameException {
		super.update(elapsed);
		// On hitting an enemy it deals 1 damage and is removed, even if takeDamage throws.
		// The target is cast to Damageable.
		Sprite target = Game.getSpriteManager().findCollision(this, Game.getInstance().enemyType);
		if (target != null) {
			try {
				((Damageable)target).takeDamage(1);
			} catch (GameException e) {
				e.printStackTrace();
			}
			GameView.getGameContext().removeSprite(this);
		}
	}

}
