/*
 * Result callback passed to BillingHelper.purchase(). The remove-ads button is marked purchased
 * only when the billing helper verifies the returned record; otherwise nothing happens.
 */
package unnamed;

final class PurchaseResultListener implements OnResultListener {

	private RemoveAdsButton button;
	private final BillingHelper billing;

	PurchaseResultListener(RemoveAdsButton button, BillingHelper billing) {
		this.button = button;
		this.billing = billing;
	}

	@Override public final void onResult(BillingResult billingResult,
						   PurchaseRecord result) {
		if(billing.verifyPurchase("",
				result))
			RemoveAdsButton.onPurchaseConfirmed(button);
	}
}
