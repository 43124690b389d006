/*
 * Ability that toggles the player's laser on each update and brightens the icon while the laser
 * runs. Turning the laser on also resets a health bar at or below zero to 100. It never expires by
 * itself; after deactivate() the icon is dimmed if charges remain.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

public final class RepairAbility extends AbilityBase {

	public RepairAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final boolean update() {

		final PlayerShip player = Game.getInstance().playerShip;

		if(player.isLaserOn()) {
			player.stopLaser();
			disableEffect();
		} else {
			player.startLaser();

			// make sure health bar is not stuck at zero
			if(player.getHealthBar().getValue() <= 0.0f)
				player.getHealthBar().setValue(100.0f);

			enableEffect();
		}

		return false;
	}

	@Override
	public final void deactivate() {
		super.deactivate();

		if(counter > 0)
			disableEffect();
	}
}
