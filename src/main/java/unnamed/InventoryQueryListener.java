/*
 * Handles the inventory query result. It closes the controller's dialog, and on success with a
 * helper present it stores the inventory, marks it loaded and notifies the ready listener.
 */
package unnamed;

/**在庫確認後の処理を定義する。
 * 完了時に呼ばれるので、inventoryのロード後の処理をこっちに書く。*/
public class InventoryQueryListener {
    public final BillingController helper;
    public InventoryQueryListener(BillingController helper){
        this.helper = helper;
    }

    public void onInventoryQueried(BillingResult result, Inventory inv){
        // The dialog closes before the checks, so it is gone even when the query failed.
        BillingController.getDialog(helper).hide();
        BillingController.getDialog(helper).dismiss();
        // ヘルパーが無いか失敗した場合は何もしない
        if (BillingController.getHelper(helper) == null || result.isFailure()) {
            return;
        }

        BillingController.setInventory(helper, inv);
        BillingController.setLoaded(helper, true);

        // ロード後の処理
        if(BillingController.getListener(helper) != null){
            BillingController.getListener(helper).onReady();
        }
    }
}
