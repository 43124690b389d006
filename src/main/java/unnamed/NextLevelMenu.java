/*
 * The dialog shown between levels: it either loads the next level directly or, at levels 1 and 3,
 * makes the move depend on an in-app purchase whose result PurchaseCallback handles.
 */
package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.ActivityBinding.AppType;
import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.Font;

public final class NextLevelMenu extends ConfirmDialog {

    private ScorePanel scorePanel;

    public NextLevelMenu(final Font font) {
        super(font, R.string.congrats, R.string.next);
        scorePanel = new ScorePanel(font);

        setContent(scorePanel);
    }

    @Override
    protected final boolean dismiss() {
        // Only app types other than SM gate levels 1 and 3; on such a type that is not GP, nothing
        // happens at those levels and the dialog stays open.
        if (ActivityBinding.instance.appType != AppType.SM
                && (Game.getInstance().levels.getLevel() == 1 || Game.getInstance().levels.getLevel() == 3)) {
            if (ActivityBinding.instance.appType == AppType.GP) {
                final BillingHelper billingRef = BillingHelper.from(ActivityBinding.instance.activity);
                // If the level's product is already bought, the menu closes and the next level
                // loads; otherwise a purchase flow starts for the product of the current level.
                if (billingRef.isSetUp() && Game.getInstance().levels.getLevel() == 1
                        && billingRef.isPurchased("02")
                        || Game.getInstance().levels.getLevel() == 3
                        && billingRef.isPurchased("03")) {
                    super.dismiss();
                    Game.getInstance().loadLevel(true);
                }
                else if (Game.getInstance().levels.getLevel() == 1) {
                    queryPurchase(billingRef, "02");
                }
                else if (Game.getInstance().levels.getLevel() == 3) {
                    queryPurchase(billingRef, "03");
                }
            }
        }
        else {
            super.dismiss();
            Game.getInstance().loadLevel(true);
        }

        // Reports the press as handled even when the dialog stays open while a purchase is
        // pending.
        return true;
    }

    /* closes the dialog without the purchase checks of dismiss() */
    void dismissDialog() {
        // PurchaseCallback calls this after a verified purchase so it can close the menu without
        // looping back through the checks.
        super.dismiss();
    }

    private void queryPurchase(final BillingHelper billingRef, final String newSku) {
        billingRef.purchase(newSku, new PurchaseCallback(this, billingRef));
    }
}
