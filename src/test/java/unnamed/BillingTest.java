package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import obterix.shmupu.R;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Activity activity;
    private BillingHelper billing;
    private BillingResult result;
    private PurchaseRecord record;
    /**
     * Keeps the last result and record handed to a purchase callback; the unpaid test expects the
     * record null after a failed buy.
     */
    private final OnResultListener capture = new OnResultListener() {
        @Override
        public void onResult(BillingResult r, PurchaseRecord info) {
            result = r;
            record = info;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        billing = BillingHelper.from(activity);
        billing.init(R.raw.player_data, "");
    }

    @After
    public void tearDown() {
        PaidStores.reset();
    }

    /** Sets billing up as the remove-ads button does and waits for the inventory. */
    private boolean[] setUpAndLoad() throws InterruptedException {
        final boolean[] ready = {false};
        BillingController controller = new BillingController(billing, Collections.singletonList("01"));
        controller.listener = new BillingController.ReadyListener() {
            @Override
            public void onReady() {
                ready[0] = true;
            }
        };
        billing.startSetup(new BroadcastSetupListener(controller));
        // Polls up to 100 times, idling the main looper and sleeping 20 ms between tries, until
        // the controller reports ready.
        for (int i = 0; i < 100 && !ready[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(billing.isSetUp());
        // Once the inventory is ready, the controller's dialog must be closed.
        assertFalse(BillingController.getDialog(controller).isShowing());
        return ready;
    }

    private void buy(String sku) {
        billing.purchase(sku, capture);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultIsSuccessOnlyForCodeZero() {
        BillingResult ok = new BillingResult(0, null);
        assertTrue(ok.isSuccess());
        assertEquals("IabResult: OK", ok.toString());
        BillingResult failed = new BillingResult(-1002, "Bad data.");
        assertTrue(failed.isFailure());
        assertEquals("IabResult: Bad data. (response: Bad response from the store)", failed.toString());
        // Any non-zero code fails, even with a blank message.
        assertTrue(new BillingResult(7, " ").isFailure());
    }

    @Test
    public void inventoryListsTheSkusOfOneType() throws Exception {
        Inventory inv = new Inventory();
        inv.purchaseMap.put("01", new PurchaseRecord("inapp", "{\"productId\":\"01\"}", ""));
        inv.purchaseMap.put("s1", new PurchaseRecord("subs", "{\"productId\":\"s1\"}", ""));
        assertEquals(Arrays.asList("01"), inv.getPurchasesOfType("inapp"));
        assertEquals(Arrays.asList("s1"), inv.getPurchasesOfType("subs"));
    }

    @Test
    public void unpaidStoreLeavesTheAdsUnbought() throws Exception {
        assertTrue(setUpAndLoad()[0]);
        assertFalse(billing.isPurchased("01"));
        buy("01");
        assertTrue(result.isFailure());
        assertNull(record);
        // With no record, verification answers false.
        assertFalse(billing.verifyPurchase("", record));
        assertFalse(billing.isPurchased("01"));
    }

    @Test
    public void paidPurchasePassesOnlyWithTheStoresKey() throws Exception {
        setUpAndLoad();
        // Kept so the helper's key can be put back after setPaid replaces it.
        String placeholder = billing.publicKey;
        PaidStores.setPaid(activity);
        buy("02");
        assertTrue(result.isSuccess());
        assertTrue(billing.verifyPurchase("", record));
        assertTrue(billing.isPurchased("02"));
        // A record verifies only against the payload it was bought with, here the empty one.
        assertFalse(billing.verifyPurchase("other payload", record));
        // Same signature over changed data, so verification must fail.
        PurchaseRecord forged = new PurchaseRecord("inapp",
                new JSONObject(record.data).put("productId", "03").toString(), record.signature);
        assertFalse(billing.verifyPurchase("", forged));

        billing.publicKey = placeholder;
        buy("03");
        assertTrue(result.isFailure());
        assertFalse(billing.isPurchased("03"));
    }

    @Test
    public void samsungMarketSellsOnlyWhenPaid() {
        final int[] calls = {0, 0};
        MarketHelper market = new MarketHelper(activity);
        // The query is sent before the callbacks are set. It still reaches queryCallback because
        // the answer is delivered only when the looper is idled.
        market.service.requestPurchases("", 1, 2, "", "", market);
        market.queryCallback = new Runnable() {
            @Override
            public void run() {
                calls[0]++;
            }
        };
        market.purchaseCallback = new Runnable() {
            @Override
            public void run() {
                calls[1]++;
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(market.connected);
        assertEquals(1, calls[0]);
        assertTrue(market.purchases.isEmpty());
        market.service.startPurchase("", "01", true, market);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls[1]);

        // Before paid is set, a purchase calls no callback; after it, the same purchase lands in
        // purchases.
        MarketService.paid = true;
        market.service.startPurchase("", "01", true, market);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
        assertEquals("01", ((MarketItem) market.purchases.get(0)).productId);
    }
}
