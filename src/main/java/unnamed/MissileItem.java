/*
 * A pickup whose static shared ability is created by the first MissileItem constructed, even
 * before any collection. PowerUpBar saves the ability's counter at index 4 and replays it through
 * onCollect.
 */
package unnamed;

import obterix.shmupu.R;

public final class MissileItem extends PowerUpItem {

    protected static AbilityBase effect;

    /** The item that GameThread.restoreState makes and restores. */
    public MissileItem() {
        this(0, 0);
    }

    public MissileItem(final int edge, final int tile) {
        super(R.drawable.missile_item, "Missile", edge, tile);
        // Building any MissileItem, including the throwaway ones that restoreState makes, is
        // enough to create the shared ability.
        ensureEffect();
    }

    public static MissileItem createItem(final int edge, final int tile) {
        return new MissileItem(edge, tile);
    }

    private void ensureEffect() {
        if (effect == null) {
            effect = new MissileAbility(this);
        }
    }

    @Override
    protected final void onCollect() {
        ensureEffect();
        effect.activate();
    }

    @Override
    public final void onUse() throws GameException {
        if (effect != null) {
            effect.tick();
        }
    }

}
