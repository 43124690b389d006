package unnamed;

import obterix.shmupu.R;

/**
 * A pickup that, when collected, activates one static ability shared by all instances. PowerUpBar
 * saves its counter at index 6 and replays it through onCollect.
 */
public final class TabulaRasaItem extends PowerUpItem {

    protected static AbilityBase effect;

    /** The item that GameThread.restoreState makes and restores. */
    public TabulaRasaItem() {
        this(0, 0);
    }

    public TabulaRasaItem(final int edge, final int tile) {
        super(R.drawable.tabrasa_item, "Tabula Rasa", edge, tile);
    }

    public static TabulaRasaItem createItem(final int edge, final int tile) {
        return new TabulaRasaItem(edge, tile);
    }

    @Override
    protected final void onCollect() {
        if (effect == null) {
            effect = new ClearScreenAbility(this);
        }
        effect.activate();
    }

    @Override
    public final void onUse() throws GameException {
        // Ignores taps until the item has been collected at least once.
        if (effect != null) {
            effect.tick();
        }
    }

}
