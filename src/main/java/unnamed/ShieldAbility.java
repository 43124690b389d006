package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;

public final class ShieldAbility extends AbilityBase {

	public ShieldAbility(PowerUpItem item) {
		super(item);
	}

	@Override
	public final void activate() {

		if(counter == 0) {
			counter++;

			host.layoutHud();
			// remove from root
			Game.getSpriteManager().removeSprite(host);
			host.collect();
			// register in shot list
			Game.getInstance().hud.addItem(host);
		}
		else
			Game.getInstance().player.rechargeShield();	// boost energy
	}

	@Override
	public final boolean update() {

		final PlayerShip player = Game.getInstance().player;

		// toggles the effect on every call
		if(player.isShieldUp()) {
			player.lowerShield();
			enableEffect();
		} else {
			player.raiseShield();
			disableEffect();
		}

		return false;
	}
}
