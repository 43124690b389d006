/*
 * Runs an inventory query on whatever thread executes it. It then ends the helper's asynchronous
 * operation and posts the result back through the given Handler as a ResultDispatcher.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

/** 別のスレッドで在庫確認を行うためのタスク */
final class InventoryRefreshTask implements Runnable {
    private BillingHelper helper;
    /** trueの時SKU情報も得る */
    private final boolean querySkuDetails;
    private final List moreSkus;
    private final InventoryQueryListener listener;
    private final Handler handler;

    /** コンストラクタ */
    InventoryRefreshTask(BillingHelper h, boolean querySkuDetails, List moreSkus,
                         InventoryQueryListener listener, Handler handler){
        helper = h;
        this.querySkuDetails = querySkuDetails;
        this.moreSkus = moreSkus;
        this.listener = listener;
        this.handler = handler;
    }
    // 在庫確認を行い、InventoryQueryListenerを呼ぶ。
    @Override
    public final void run(){
        // The result starts as success (code 0) and is replaced only when queryInventory throws,
        // in which case inv stays null.
        BillingResult result = new BillingResult(0, "Inventory refresh successful.");
        Inventory inv = null;
        try{
            inv = helper.queryInventory(querySkuDetails, moreSkus);
        } catch(BillingException e){
            result = e.getResult();
        }
        // endAsyncOperation runs after success and after a BillingException alike; the listener is
        // skipped if the helper was disposed meanwhile.
        helper.endAsyncOperation();
        if(!helper.disposed && listener != null){
            handler.post(new ResultDispatcher(this, listener, result, inv));
        }
    }
}
