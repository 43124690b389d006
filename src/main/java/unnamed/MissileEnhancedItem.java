/*
 * A pickup that, when collected, activates one static ability shared by all instances. PowerUpBar
 * saves its counter at index 5 and replays it through onCollect.
 */
package unnamed;

import obterix.shmupu.R;

public final class MissileEnhancedItem extends PowerUpItem {

    protected static AbilityBase effect;

    /** The item that GameThread.restoreState makes and restores. */
    public MissileEnhancedItem() {
        this(0, 0);
    }

    public MissileEnhancedItem(final int edge, final int tile) {
        super(R.drawable.missile_enhanced_item, "Missile++", edge, tile);
    }

    public static MissileEnhancedItem createItem(final int edge,
            final int tile) {
        return new MissileEnhancedItem(edge, tile);
    }

    @Override
    protected final void onCollect() {
        // The ability stays null until the first collection, so onUse does nothing before that.
        if (effect == null) {
            effect = new ShockwaveAbility(this);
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
