/*
 * A pickup that, when collected, activates one static ability shared by all instances. PowerUpBar
 * saves its counter at index 1 and rebuilds it with that many onCollect calls.
 */
package unnamed;

import obterix.shmupu.R;

public final class LoadableShotItem extends PowerUpItem {

    public static AbilityBase  effect;

    /** The item that GameThread.restoreState makes and restores. */
    public LoadableShotItem() {
        this(0, 0);
    }

    public LoadableShotItem(int edge, int tile) {
        super(R.drawable.loadable_shot_item, R.string.loadable_shot, edge, tile);
    }

    public static LoadableShotItem createItem(final int edge,
            final int tile) {
        return new LoadableShotItem(edge, tile);
    }

    @Override
    protected final void onCollect() {
        // Only the first collection builds the ability; later collections activate the same
        // object.
        if (effect == null) {
            effect = new BoostAbility(this);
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
