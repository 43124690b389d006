/*
 * Connects a BillingHelper to a ready listener while the inventory loads. The constructor installs
 * an InventoryQueryListener on the helper, and onSetupComplete shows a loading dialog that the
 * user can't cancel. The static accessors let that listener and other code reach the helper, its
 * context, the dialog and the ready listener, and store the inventory and the loaded flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.List;

import obterix.shmupu.R;

/** セットアップ後の在庫読み込みを管理する。読み込み中はダイアログを表示する。 */
public final class BillingController {
    /** 在庫読み込み後の処理 */
    public interface ReadyListener {
        void onReady();
    }

    public BroadcastReceiver broadcastReceiver;
    /** 在庫確認で問い合わせるSKU */
    public final List skuList;
    private final BillingHelper billing;
    /**
     * Package-private, so BillingSetupListener can set itself as the ready listener just after
     * building the controller.
     */
    ReadyListener listener;
    private Dialog dialog;
    private Inventory inventory;
    private boolean loaded;

    BillingController(BillingHelper billing, List skuList) {
        this.billing = billing;
        this.skuList = skuList;
        // Each new controller replaces the helper's inventory listener, so later inventory results
        // reach only the latest controller.
        billing.inventoryListener = new InventoryQueryListener(this);
    }

    public static Context getContext(BillingController c) {
        return c.billing.context;
    }

    public static BillingHelper getHelper(BillingController c) {
        return c.billing;
    }

    public static Dialog getDialog(BillingController c) {
        return c.dialog;
    }

    public static ReadyListener getListener(BillingController c) {
        return c.listener;
    }

    public static void setInventory(BillingController c, Inventory inv) {
        c.inventory = inv;
    }

    public static void setLoaded(BillingController c, boolean loaded) {
        c.loaded = loaded;
    }

    /** 在庫確認の開始後に呼ばれる: 読み込み中のダイアログを表示する */
    public static void onSetupComplete(BillingController c) {
        // Because the dialog is not cancellable, it stays on screen until code that gets it
        // through getDialog dismisses it.
        c.dialog = new AlertDialog.Builder(getContext(c)).setMessage(R.string.loading).setCancelable(false).show();
    }
}
