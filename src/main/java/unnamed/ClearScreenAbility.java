/*
 * One-shot ability: each update adds a TabulaRasa sprite built around the player ship and returns
 * true, so tick() uses up one charge.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.TabulaRasa;
import obterix.spritelib.GameView;

public final class ClearScreenAbility extends AbilityBase {

	public ClearScreenAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final boolean update() throws GameException {
		GameContext context = GameView.getGameContext();
		context.addSprite(new TabulaRasa(Game.getInstance().playerShip));

		return true;
	}
}
