/*
 * One-shot ability: each update adds a HomingMissile sprite and returns true, so tick() uses up
 * one charge.
 */
package unnamed;

import obterix.spritelib.GameView;

public final class ShockwaveAbility extends AbilityBase {

	public ShockwaveAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final boolean update() throws GameException {
		GameContext context = GameView.getGameContext();
		context.addSprite(new HomingMissile());

		return true;
	}
}
