package unnamed;

import obterix.shmupu.Game;

/**
 * Abstract base class for special ability effects, that can be granted
 * to the player.
 * Contains generic definitions and some common code.
 */
public abstract class AbilityBase {

	public PowerUpItem host;
	protected int counter;


	public AbilityBase(PowerUpItem host) {
		this.host = host;
	}

	private void showCount(int num) {
		host.setLabel(num + "");
		host.layoutHud();
	}

	public void activate() {
		// on first pick up the item is taken out of the scene
		// and moved into the HUD

		if(counter == 0) {
			host.collect();
			Game.getSpriteManager().remove(host);
			host.setLabel("");
			// make it an HUD item
			Game.getInstance().powerUpBar.addItem(host);
		}

		showCount(counter + 1);
		counter++;
	}

	// we set return value to signal if this ability expired
	abstract public boolean update() throws GameException;


	public final void tick() throws GameException {
		if(update())
			deactivate();
	}

	public void deactivate() {
		counter--;
		showCount(counter);

		if(counter <= 0)
			Game.getInstance().powerUpBar.removeItem(host);
	}

	public final void enableEffect() {
		host.startAnimation();
		host.icon.setAlphaValue(255);
	}

	public final void disableEffect() {
		host.icon.setAlphaValue(100);
		host.stopAnimation();
	}
	
	public final PowerUpItem getHost() {
		return host;
	}
}
