/*
 * Ability that toggles the player's shield on each update and stops the host's animation while the
 * shield is up. It never reports expiry, so tick() never deactivates it.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

public final class CannonAbility extends AbilityBase {

	public CannonAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final boolean update() {

		PlayerShip player = Game.getInstance().playerShip;

		if(!player.isShieldUp()) {
			player.raiseShield();
			host.stopAnimation();
		} else {
			player.lowerShield();
			host.startAnimation();
		}

		return false;
	}
}
