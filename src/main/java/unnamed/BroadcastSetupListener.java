/*
 * Runs when billing setup ends. On success, with a helper still present, it registers a
 * purchases-updated broadcast receiver, starts the asynchronous query for the controller's SKU
 * list, and then signals that setup is complete.
 */
package unnamed;

import android.content.IntentFilter;

import obterix.google.iab.util.IabBroadcastReceiver;

/**セットアップ完了時の処理。*/
public class BroadcastSetupListener {
    public final BillingController helper;
    public BroadcastSetupListener(BillingController helper){
        this.helper = helper;
    }
    public void onSetupFinished(BillingResult result){
        // ブロードキャストのレシーバを設定
        if(result.isSuccess() && BillingController.getHelper(helper) != null) {
            helper.broadcastReceiver = new IabBroadcastReceiver(helper);
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            BillingController.getContext(helper).registerReceiver(helper.broadcastReceiver, broadcastFilter);

            BillingController.getHelper(helper).startAsync(helper.skuList);
            BillingController.onSetupComplete(helper);
        }
    }
}
