/*
 * Runnable that calls RemoveAdsButton.onPurchaseConfirmed for its owner when run.
 */
package unnamed;

/** onPurchaseConfirmedを呼び出すランナブル */
final class UpdateRunnable implements Runnable {
    private RemoveAdsButton owner;
    UpdateRunnable(RemoveAdsButton owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        RemoveAdsButton.onPurchaseConfirmed(owner);
    }
}
