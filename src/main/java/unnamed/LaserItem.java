/*
 * A pickup that, when collected, activates one static ability shared by all instances. resetEffect
 * deactivates that ability, and PowerUpBar saves its counter and restores it by repeating
 * onCollect.
 */
package unnamed;

import obterix.shmupu.R;

public final class LaserItem extends PowerUpItem {

    public static AbilityBase effect;

    /** The item that GameThread.restoreState makes and restores. */
    public LaserItem() {
        this(0, 0);
    }

    public LaserItem(int edge, int tile) {
        super(R.drawable.laser_item, "Laser", edge, tile);
    }

    public static LaserItem createItem(final int edge, final int tile) {
        return new LaserItem(edge, tile);
    }

    /**
     * remove laser
     */
    public static void resetEffect() {
        // Does nothing before the first collection, or after a new PowerUpBar has cleared the
        // effect.
        if (effect != null) {
            effect.deactivate();
        }
    }

    @Override
    protected final void onCollect() {
        if (effect == null) {
            effect = new RepairAbility(this);
        }
        effect.activate();
    }

    @Override
    public final void onUse() throws GameException {
        if (effect != null) {
            effect.tick();
        }
    }

}
