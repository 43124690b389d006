/*
 * Touch handler of the remove-ads button that picks the store flow from the app type. For SM it
 * reuses or creates a MarketHelper, requests completed purchases and registers a PurchaseCheckTask
 * to continue once they arrive. For GP it either confirms an existing purchase of "01" or starts
 * buying it with a PurchaseResultListener. TextButton wraps it in a ButtonTouchListener, so it
 * runs only for a release inside the button.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import obterix.shmupu.ActivityBinding;

// starts or restores the ad removal purchase
final class RemoveAdsClickListener
	implements View.OnTouchListener {

	RemoveAdsButton button;

	RemoveAdsClickListener(RemoveAdsButton button) {
		this.button = button;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override public final boolean onTouch(View v, MotionEvent e) {

		// Secure Market
		if(ActivityBinding.instance.appType == ActivityBinding.AppType.SM) {
			Activity activity = ActivityBinding.instance.activity;
			MarketHelper marketHelper;
			if(MarketHelper.instance != null)
				marketHelper = MarketHelper.instance;
			else
				marketHelper = new MarketHelper(activity);

			marketHelper.requestType = 1;
			PurchaseCheckTask checkTask = new PurchaseCheckTask(this, marketHelper);
			marketHelper.sessionKey = "";
			Date date = new Date();
			String timeStamp = new SimpleDateFormat("", Locale.getDefault()).format(date);

			// query the completed transactions, the task runs once they arrived
			marketHelper.service.requestPurchases("", 1, 2, "", timeStamp, marketHelper);
			marketHelper.queryCallback = checkTask;

		}	else if(ActivityBinding.instance.appType == ActivityBinding.AppType.GP) {

			 // Setup must already be complete for an owned item to be recognised here; otherwise
			 // the else branch starts a purchase.
			 BillingHelper billingHelper = BillingHelper.from(ActivityBinding.instance.activity);

			// transaction has already completed
			 if(billingHelper.isSetUp() &&
				billingHelper.isPurchased("01"))
				RemoveAdsButton.onPurchaseConfirmed(button);

			 // still have to buy
			 else {
				 billingHelper.purchase("01",
						 new PurchaseResultListener(button,
								 billingHelper));
			 }
		}

		// True in every case, including app types neither branch handles, so the event always
		// counts as handled.
		return true;
	}
}
