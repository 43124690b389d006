/*
 * Yellow shot on a cardinal line that deals 1 damage to a colliding player ship, then removes
 * itself.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameView;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;

public final class DirectionalShot extends StaticShot {
	private static final float[] color = new float[] { 1, 1, 0, 1 };

	public DirectionalShot(float x, float y, Dir dir, int time) {
		// NORTH and SOUTH give a 3 by 15 shape and EAST and WEST give 15 by 3, so the long side
		// lies along the direction.
		super(color, (dir == Dir.SOUTH || dir == Dir.NORTH) ? 3 : 15,
			(dir == Dir.SOUTH || dir == Dir.NORTH) ? 15 : 3,
			x, y, dir, 10, 0);
	}
	
	@Override
	protected final void initShape() {
		setCollision(new PlayerCollisionRule(this, 0.8f));
	}
	
	@Override
	public final void update(int progress) throws GameException {
		Sprite player = Game.getSpriteManager().findCollision(this, SpriteType.PLAYER_SHIP);
		if (player != null) {
			try {
				((Damageable)player).takeDamage(1);
			} catch (GameException e) {
				e.printStackTrace();
			}
			// Removal still happens when takeDamage throws, because that exception is only
			// printed.
			GameView.getGameContext().removeSprite(this);
		}
		super.update(progress);
	}
}
