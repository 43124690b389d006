package unnamed;

import obterix.shmupu.Game;

final class PurchaseCallback implements OnResultListener {

    private final Billing validator;
    private NextLevelMenu menu;

    PurchaseCallback(final NextLevelMenu menu, final Billing billingRef) {
        this.menu = menu;
        validator = billingRef;
    }

    @Override
    public final void onResult(final BillingResult result, final Purchase data) {
        if (Game.getInstance().stage.getNumber() == 1 && Billing.verifyPurchase("", data)) {
            menu.dismissDialog();
            Game.getInstance().loadLevel(true);
        }
        else if (Game.getInstance().stage.getNumber() == 3 && Billing.verifyPurchase("", data)) {
            menu.dismissDialog();
            Game.getInstance().loadLevel(true);
        }
    }

}
