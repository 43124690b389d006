/*
 * Carries a query result and inventory to the Handler's thread and hands them to
 * InventoryQueryListener there.
 */
package unnamed;

/** InventoryQueryListener.onInventoryQueried呼び出し用ランナブル */
final class ResultDispatcher implements Runnable {
    private final InventoryQueryListener listener;
    private final BillingResult result;
    private final Inventory inv;

    ResultDispatcher(InventoryRefreshTask task, InventoryQueryListener l, BillingResult result, Inventory inv){
        listener = l;
        this.result = result;
        this.inv = inv;
    }
    /** onInventoryQueriedを呼び出す */
    @Override
    public final void run(){
        listener.onInventoryQueried(result, inv);
    }
}
