/*
 * The player's loadable big shot, whose charge is mirrored each frame onto a four-segment blue
 * energy bar in the ship's HUD. launch registers it as a BIG_SHOT sprite and shows the bar.
 * advance keeps the bar in step and, once the shot is inactive, removes the sprite, the bar and
 * the ship's link to it. restoreState puts the bar back and, for an unlaunched shot, reattaches it
 * to the ship and restarts the item effect's animation.
 */
package unnamed;

import android.os.Bundle;

import obterix.shmupu.EnergyBar;
import obterix.shmupu.EnergyBar.BarAlign;
import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.LoadableShot;
import obterix.shmupu.LoadableShot.LoadableShotState;
import obterix.shmupu.PlayerShip;

/**
 * A loadable shot whose charge is shown on an energy bar in the player's HUD.
 *
 */
public final class LoadableBigShot extends LoadableShot {
    /** The energy bar to use to track item status */
    private EnergyBar energyBar;

    /**
     * Constructs a new {@link LoadableBigShot}.
     */
    public LoadableBigShot() {
        super(Game.getInstance().playerShip);
        this.energyBar = new EnergyBar(BarAlign.LEFT, 100.0F, 100.0F);
        this.energyBar.setLabel("Loadable Shot");
        this.energyBar.setColor(0.2F, 0.2F, 1.0F, 0.9F);
        this.energyBar.setSegments(4);
        // The bar starts hidden.
        this.energyBar.visible = false;
    }

    @Override
    public final void advance(int ms) {
        // A null shooter is filled from the game's current player ship before the shot advances.
        if (this.shooter == null) {
            this.shooter = Game.getInstance().playerShip;
        }
        super.advance(ms);
        this.energyBar.setValue(this.charge);
        // Cleanup runs on every advance in which the shot is inactive; the hasChild check skips
        // the HUD removal when the bar is already gone.
        if (!this.isActive()) {
            Game.getSpriteManager().remove(this);
            if (this.shooter.getHud().hasChild(this.energyBar)) {
                this.shooter.getHud().removeChild(this.energyBar);
            }
            Game.getInstance().playerShip.setLoadableShot(null);
        }
    }

    @Override
    public final void restoreState(Bundle savedData) throws GameException {
        super.restoreState(savedData);
        PlayerShip ship = Game.getInstance().playerShip;
        // The ship may be null here; then neither the bar nor the ship link is restored.
        if (ship != null) {
            ship.getHud().add(this.energyBar);
        }

        if (this.getCurrentState() != LoadableShotState.LAUNCHED) {
            if (ship != null) {
                ship.setLoadableShot(this);
            }

            if (LoadableShotItem.effect != null) {
                LoadableShotItem.effect.getHost().startAnimation();
            }
        }
    }

    /**
     * If adding the sprite throws, the bar is not put on the HUD and the exception is only
     * printed.
     */
    public final void launch() {
        try {
            Game.getSpriteManager().add(this, SpriteType.BIG_SHOT);
            this.shooter.getHud().add(this.energyBar);
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
