package unnamed;

import obterix.shmupu.Game;

/**
 * Handles a purchase result started from NextLevelMenu: at level 1 or 3, a verified purchase
 * closes the menu and loads the next level; any other result leaves the menu open.
 */
final class PurchaseCallback implements OnResultListener {

    private final BillingHelper validator;
    private NextLevelMenu menu;

    PurchaseCallback(final NextLevelMenu menu, final BillingHelper billingRef) {
        this.menu = menu;
        validator = billingRef;
    }

    @Override
    public final void onResult(final BillingResult result, final PurchaseRecord data) {
        if (Game.getInstance().levels.getLevel() == 1 && validator.verifyPurchase("", data)) {
            // Uses dismissDialog rather than dismiss, so the purchase checks are not run again.
            menu.dismissDialog();
            Game.getInstance().loadLevel(true);
        }
        else if (Game.getInstance().levels.getLevel() == 3 && validator.verifyPurchase("", data)) {
            menu.dismissDialog();
            Game.getInstance().loadLevel(true);
        }
    }

}
