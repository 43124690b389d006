/*
 * Ability that switches the player's firing on and off. The first pick-up only adds the host to
 * the power-up bar, and each update flips the ship between stopping and starting to shoot, dimming
 * or brightening the icon to match. It never expires.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

public final class FireToggleAbility extends AbilityBase {

	public FireToggleAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final void activate() {

		// only the first pick up counts
		if(counter == 0) {
			Game.getInstance().powerUpBar.addItem(host);
			// Later pick-ups do nothing, so the counter stays at one.
			counter++;

			host.startAnimation();
			host.layoutHud();
		}
     }

	@Override
	public final boolean update() {

		PlayerShip player = Game.getInstance().playerShip;

		if(player.isShooting()) {
			player.setState(PlayerShip.PlayerShipState.STOPPING_SHOOT);
			disableEffect();
			host.startAnimation();
		}
		else {
			player.setState(PlayerShip.PlayerShipState.STARTING_SHOOT);
			enableEffect();
		}

		return false;
	}
}
