/*
 * Ties a store broadcast to the billing controller, which holds the helper and the SKU list used
 * for each reload.
 */
package obterix.google.iab.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BillingController;

/** Reloads the inventory when the store announces that the purchases changed. */
public final class IabBroadcastReceiver extends BroadcastReceiver {
    private final BillingController controller;

    public IabBroadcastReceiver(BillingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any broadcast this receiver is registered for triggers the reload, because the intent is
        // never read; skuList is read on each call, so it is never out of date.
        BillingController.getHelper(controller).startAsync(controller.skuList);
    }
}
