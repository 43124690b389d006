/*
 * One-shot ability: each update launches a new Missile sprite and returns true, so tick() uses up
 * one charge.
 */
package unnamed;

import obterix.shmupu.Missile;
import obterix.spritelib.GameView;

public final class MissileAbility extends AbilityBase {

	public MissileAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final boolean update() throws GameException {
		GameContext context = GameView.getGameContext();
		context.addSprite(new Missile());

		return true;
	}
}
