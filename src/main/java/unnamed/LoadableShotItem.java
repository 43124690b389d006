package unnamed;

import obterix.shmupu.R;

public final class LoadableShotItem extends PowerUpItem {

    public static AbilityBase  effect;

    /** The item that GameThread.restoreState makes and restores. */
    public LoadableShotItem() {
        this(0, 0);
    }

    public LoadableShotItem(int lifetimeMs, int fadeTimeMs) {
        super(R.drawable.loadable_shot_item, R.string.loadable_shot, lifetimeMs, fadeTimeMs);
    }

    public static LoadableShotItem createItem(final int lifetimeMs,
            final int fadeTimeMs) {
        return new LoadableShotItem(lifetimeMs, fadeTimeMs);
    }

    @Override
    protected final void onCollect() {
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
