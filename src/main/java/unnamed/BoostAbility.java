/*
 * Ability whose update alternates the player's shot. A shot that is loading gets launched and the
 * ability reports itself expired; otherwise loading starts and it stays active.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

public final class BoostAbility extends AbilityBase {

	public BoostAbility(PowerUpItem item) {
		super(item);
	}


	@Override
	public final boolean update() {

		final PlayerShip player = Game.getInstance().playerShip;
		boolean temp = false;

		if(player.isLoadingShot()) {
			player.launchShot();
			host.stopAnimation();
			temp = true;
		} else {
			player.loadShot();
			host.startAnimation();
		}

		// True only after a launch, so tick() then deactivates one charge.
		return temp;
	}
}
