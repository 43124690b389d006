package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

/**
 * Ability that toggles the player's big shot on each update and never expires on its own. The
 * first pick-up moves the host from the scene into the power-up bar. Later pick-ups leave the
 * counter at one and only recharge the big shot.
 */
public final class ShieldAbility extends AbilityBase {

	public ShieldAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final void activate() {

		if(counter == 0) {
			counter++;

			// Unlike the base activate(), this sets no count label.
			host.layoutHud();
			// remove from root
			Game.getSpriteManager().remove(host);
			host.collect();
			// register in shot list
			Game.getInstance().powerUpBar.addItem(host);
		}
		else
			Game.getInstance().playerShip.rechargeBigShot();	// boost energy
	}

	@Override
	public final boolean update() {

		final PlayerShip player = Game.getInstance().playerShip;

		// toggles the effect on every call
		if(player.isBigShotActive()) {
			player.stopBigShot();
			disableEffect();
		} else {
			player.startBigShot();
			enableEffect();
		}

		return false;
	}
}
