/*
 * A pickup whose collection builds one static ability shared by every BigShotItem, switches its
 * effect to match the ship's big-shot state, then activates it. PowerUpBar saves only whether that
 * ability exists and calls onCollect once on restore.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.R;

public final class BigShotItem extends PowerUpItem {

    public  static AbilityBase               effect;

    /** The item that GameThread.restoreState makes and restores. */
    public BigShotItem() {
        this(0, 0);
    }

    public BigShotItem(final int edge, final int tile) {
        super(R.drawable.big_shot_item, R.string.big_shots,
                edge, tile);
    }
    
    public static BigShotItem createItem(final int edge, final int tile) {
        return new BigShotItem(edge, tile);
    }
    
    @Override
    protected final void onCollect() {
        // Built only on the first collection; PowerUpBar's constructor sets it back to null for
        // each new bar.
        if (effect == null) {
            effect = new ShieldAbility(this);
        }

        final PlayerShip ship = Game.getInstance().playerShip;

        // A missing ship counts as inactive, so the effect is disabled.
        if (ship != null && ship.isBigShotActive()) {
            effect.enableEffect();
        }
        else {
            effect.disableEffect();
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
