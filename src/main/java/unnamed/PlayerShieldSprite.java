package unnamed;

import obterix.shmupu.EnergyBar;
import obterix.shmupu.EnergyBar.BarAlign;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.R;
import obterix.spritelib.GameView;

/**
 * A version of the {@link ShieldSprite} specialized for use with the player ship.
 *
 */
public final class PlayerShieldSprite extends ShieldSprite {
    /** The energy bar used to track shield usage */
    public EnergyBar energyBar;

    /**
     * The ship must stay a PlayerShip, because detach and enable cast it to reach the HUD.
     */
    public PlayerShieldSprite(PlayerShip ship) {
        super(ship);
        this.energyBar = new EnergyBar(BarAlign.LEFT, 100.0F, 10.0F);
        this.energyBar.setColor(0.2F, 0.2F, 0.8F, 0.7F);
        this.energyBar.setLabel(this.context.getResources().getString(R.string.shield));
        // The shield starts hidden.
        this.visible = false;
    }

    /**
     * Removes the shield from the view and its energy bar from the ship's HUD, then disables it.
     */
    public final void detach() {
        GameView.getGameContext().removeSprite(this);
        // The contains check lets detach run when the bar was never added or was already removed.
        if (((PlayerShip)this.ship).getHud().hasChild(this.energyBar)) {
            ((PlayerShip)this.ship).getHud().removeChild(this.energyBar);
        }
        this.disable();
    }

    @Override
    public final void enable() {
        // Unlike detach, this adds the bar with no contains check.
        super.enable();
        ((PlayerShip)this.ship).getHud().add(this.energyBar);
    }
}
