package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.R;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

// button that hides itself once the ad removal has been purchased
public final class RemoveAdsButton extends TextButton {

	private static float heightRatio = 0.2875f;
	private boolean purchased;

	public RemoveAdsButton(Font font, int frameWidth) {
		super(font, R.drawable.bt_del_ads,
				125, (int)(heightRatio * 125.0f));

		setupClickListener();


		if(ActivityBinding.instance.appType == ActivityBinding.AppType.GP) {
			// restore any previous purchases
			BillingHelper billingHelper = BillingHelper.from(ActivityBinding.instance.activity);
			billingHelper.init(R.raw.player_data, "");


			if(!billingHelper.isSetUp()) {
				billingHelper.startSetup(new BillingSetupListener(this,
						billingHelper));
			}
			// check if remove ads was bought previously

			else {
				if(billingHelper.isPurchased("01"))
					markPurchased();
			}

		}
	}

	public static void onPurchaseConfirmed(RemoveAdsButton button) {
		button.markPurchased();
	}

	private void setupClickListener() {
		setTouchListener(new RemoveAdsClickListener(this));
	}

	private void markPurchased() {
		detachButton();
		ActivityBinding.instance.adController.hideAdsFor(Long.MAX_VALUE);
		purchased = true;
	}

	public final void detachButton() {
		GameView.getGameContext().getTouchDispatcher().removeListener(touchListener);
		disable();
	}

	// re-registers the touch listener after popup dialogs
	// are dismissed, unless the item was purchased
	public final void reattach() {
		if(!purchased) {
			setupClickListener();
			enable();
		}
	}

}
