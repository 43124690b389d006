package unnamed;

import obterix.shmupu.R;

/**
 * A pickup that, when collected, activates one static ability shared by all instances; resetEffect
 * deactivates it. PowerUpBar saves its counter at index 2 and replays it.
 */
public final class ShieldItem extends PowerUpItem {

    public static AbilityBase effect;

    /** The item that GameThread.restoreState makes and restores. */
    public ShieldItem() {
        this(0, 0);
    }

    /**
     * The two values are passed on as the edge and tile that place and aim the pickup.
     */
    public ShieldItem(int lifetimeMS, int fadeTimeMS) {
        super(R.drawable.shield_item, R.string.shield_power, lifetimeMS, fadeTimeMS);
    }

    public static ShieldItem createItem(final int lifetimeMS, final int fadeTimeMS) {
        return new ShieldItem(lifetimeMS, fadeTimeMS);
    }

    /**
     * remove shield
     */
    public static void resetEffect() {
        if (effect != null) {
            effect.deactivate();
        }
    }

    @Override
    protected final void onCollect() {
        if (effect == null) {
            // Built once and reused; a new PowerUpBar clears it back to null.
            effect = new CannonAbility(this);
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
