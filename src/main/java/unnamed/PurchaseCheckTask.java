/*
 * Runnable stored by RemoveAdsClickListener as a market helper's query callback. When the helper
 * is connected, it looks for product "01" among the completed purchases. If found, it marks the
 * remove-ads button purchased; otherwise it starts a purchase of "01" and stores an UpdateRunnable
 * as the helper's purchase callback. When the helper is not connected it does nothing.
 */
package unnamed;

final class PurchaseCheckTask implements Runnable {

	private RemoveAdsClickListener owner;
	private final MarketHelper helper;
	
	PurchaseCheckTask(RemoveAdsClickListener owner, MarketHelper helper) {
		this.owner = owner;
		this.helper = helper;
	}
	
	@Override
	public final void run() {
		
		if(helper.connected) {
			// query any completed transactions so far
			boolean bought = false;

			for(Object purchaseItem : helper.purchases) {
				if(((MarketItem) purchaseItem).productId.equals("01")) {
					bought = true;
					break;
				}
			}

			// no need to buy
			if(bought)
				RemoveAdsButton.onPurchaseConfirmed(owner.button);
			// start transaction
			else {
				MarketHelper helper = MarketHelper.instance;

				UpdateRunnable updateHandler = new UpdateRunnable(owner.button);

				helper.service.startPurchase(helper.sessionKey,
						"01",
						true, helper);

				// allow callbacks by setting instance field
				helper.purchaseCallback = updateHandler;
			}
		}
	}
}
