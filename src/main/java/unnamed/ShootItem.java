/*
 * The always-present shoot control: it is collected as soon as it is built, so it never floats,
 * and its constructor creates the shared fire-toggle ability and syncs it with the ship's shooting
 * state.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.R;

public final class ShootItem extends PowerUpItem {

    public static AbilityBase effect;

    public ShootItem(int edge, int tile) {
        // The edge and tile arguments are ignored; the item is placed as edge 0, tile 0.
        super(R.drawable.shoot_item, R.string.shoot, 0, 0);

        // Collecting at once leaves the item inactive, so update never moves it or tests it
        // against the player.
        collect();
        if (effect == null) {
            effect = new FireToggleAbility(this);
        }
        refreshShootState();
    }

    /**
     * Needs the effect to exist, which a ShootItem constructor ensures; when there is no ship or
     * it is not shooting, the effect is disabled and the host's icon animation restarts.
     */
    public static void refreshShootState() {
        final PlayerShip ship = Game.getInstance().playerShip;

        if (ship != null && ship.isShooting()) {
            effect.enableEffect();
        }
        else {
            effect.disableEffect();

            effect.host.startAnimation();
        }

    }

    @Override
    public final void onCollect() {
        effect.activate();
    }

    @Override
    public final void onUse() throws GameException {
        effect.tick();
    }

}
