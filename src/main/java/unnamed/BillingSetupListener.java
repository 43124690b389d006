/*
 * Ties the remove-ads button to billing: it builds a controller that queries only the SKU "01",
 * registers itself as that controller's ready listener, and confirms the button once the SKU is
 * purchased.
 */
package unnamed;

import java.util.Collections;

/** 広告除去ボタンの課金セットアップ: 在庫読み込み後、購入済みならボタンを外す */
final class BillingSetupListener extends BroadcastSetupListener implements BillingController.ReadyListener {
    private final RemoveAdsButton button;

    BillingSetupListener(RemoveAdsButton button, BillingHelper billing) {
        super(new BillingController(billing, Collections.singletonList("01")));
        this.button = button;
        helper.listener = this;
    }

    @Override
    public final void onReady() {
        if (BillingController.getHelper(helper).isPurchased("01")) {
            RemoveAdsButton.onPurchaseConfirmed(button);
        }
    }
}
