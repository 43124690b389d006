/*
 * Runs in-app billing against the store service. setup, purchase and their listeners run on the
 * main thread through a Handler, and an inventory refresh runs on its own thread. Every purchase,
 * whether queried or just bought, passes verifyPurchase before it enters the inventory. The
 * inventory, the in-progress flag and the instance are guarded by the helper's lock, and setUp is
 * volatile, so the state stays consistent across those threads. init should run before setup so
 * that the payload and public key are in place for verification.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/** ストアの課金サービスとのやりとり: セットアップ、在庫確認、購入、購入の検証 */
public final class BillingHelper {
    /**
     * The single item type; every PurchaseRecord built here uses it.
     */
    static final String ITEM_TYPE_INAPP = "inapp";

    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The two negative codes are produced by this class's own checks, not returned by the service.
     */
    static final int RESULT_BAD_RESPONSE = -1002;
    static final int RESULT_VERIFICATION_FAILED = -1003;

    private static BillingHelper instance;

    final Context context;
    private final PlayBillingService service = new PlayBillingService();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** ストアの公開鍵 (base64)。initでリソースから読む */
    String publicKey = "";
    private String payload = "";
    private volatile boolean setUp;
    volatile boolean disposed;
    private boolean asyncInProgress;
    private Inventory inventory;
    InventoryQueryListener inventoryListener;

    private BillingHelper(Context context) {
        this.context = context;
    }

    /** このコンテキストのヘルパーを返す */
    public static synchronized BillingHelper from(Context context) {
        // A call with a different context replaces the instance, dropping the old one's inventory
        // and setup state.
        if (instance == null || instance.context != context) {
            instance = new BillingHelper(context);
        }
        return instance;
    }

    /** 公開鍵をリソースから読み、購入に付けるペイロードを設定する */
    public final void init(int keyResId, String payload) {
        this.payload = payload;
        try {
            InputStream in = context.getResources().openRawResource(keyResId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // The resource is read in 1024-byte chunks until read returns 0 or -1. If reading
            // throws, publicKey keeps its previous value and the stream stays open.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            publicKey = out.toString("UTF-8").trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final boolean isSetUp() {
        return setUp;
    }

    /** 課金サービスに接続し、結果をUIスレッドでlistenerに渡す */
    public final void startSetup(final BroadcastSetupListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread, and setUp is written before the listener is
                // called, so the listener already sees isSetUp reflect the result.
                setUp = service.isBillingSupported();
                listener.onSetupFinished(new BillingResult(setUp ? RESULT_OK : RESULT_BILLING_UNAVAILABLE, null));
            }
        });
    }

    /** 在庫確認を別スレッドで始める。結果はinventoryListenerにUIスレッドで渡る */
    public final void startAsync(List skus) {
        // Only one refresh runs at a time: a call made while one is in progress is dropped, not
        // queued, until endAsyncOperation clears the flag.
        synchronized (this) {
            if (asyncInProgress) {
                return;
            }
            asyncInProgress = true;
        }
        new Thread(new InventoryRefreshTask(this, false, skus, inventoryListener, handler)).start();
    }

    final synchronized void endAsyncOperation() {
        asyncInProgress = false;
    }

    /** 購入済みの製品を問い合わせる。署名を検証できた購入だけが在庫に入る */
    final Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws BillingException {
        // Fails early, before the service is touched, with the same code that startSetup reports
        // when billing is unsupported.
        if (!setUp) {
            throw new BillingException(RESULT_BILLING_UNAVAILABLE, "Billing is not set up.");
        }
        Inventory inv = new Inventory();
        try {
            // A purchase that fails verification is skipped without error, but a JSONException
            // from any entry aborts the whole query.
            for (String[] p : service.getPurchases()) {
                PurchaseRecord record = new PurchaseRecord(ITEM_TYPE_INAPP, p[0], p[1]);
                if (verifyPurchase(payload, record)) {
                    // Keyed by record.value, so a later purchase with the same value replaces the
                    // earlier one.
                    inv.purchaseMap.put(record.value, record);
                }
            }
        } catch (JSONException e) {
            throw new BillingException(RESULT_BAD_RESPONSE, "Bad purchase data.");
        }
        // The shared inventory is swapped only after the query has fully succeeded, so a failed
        // query leaves the previous inventory for isPurchased.
        synchronized (this) {
            inventory = inv;
        }
        return inv;
    }

    public final synchronized boolean isPurchased(String sku) {
        // Returns false until a query or a verified purchase has created an inventory.
        return inventory != null && inventory.getPurchasesOfType(ITEM_TYPE_INAPP).contains(sku);
    }

    /** 製品を購入し、結果をUIスレッドでlistenerに渡す */
    public final void purchase(final String sku, final OnResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each failure reports its own code and returns: not set up, no result from buy,
                // unparseable data, then a bad signature. Only the signature case hands the record
                // to the listener.
                if (!setUp) {
                    listener.onResult(new BillingResult(RESULT_BILLING_UNAVAILABLE, "Billing is not set up."), null);
                    return;
                }
                String[] bought = service.buy(sku, payload);
                if (bought == null) {
                    listener.onResult(new BillingResult(RESULT_USER_CANCELED, "Purchase ended unpaid."), null);
                    return;
                }
                PurchaseRecord record;
                try {
                    record = new PurchaseRecord(ITEM_TYPE_INAPP, bought[0], bought[1]);
                } catch (JSONException e) {
                    listener.onResult(new BillingResult(RESULT_BAD_RESPONSE, "Bad purchase data."), null);
                    return;
                }
                if (!verifyPurchase(payload, record)) {
                    listener.onResult(new BillingResult(RESULT_VERIFICATION_FAILED, "Signature verification failed."), record);
                    return;
                }
                // Takes the helper's lock, the same one isPurchased and queryInventory use, so the
                // addition can't interleave with their reads or with the inventory being swapped.
                synchronized (BillingHelper.this) {
                    if (inventory == null) {
                        inventory = new Inventory();
                    }
                    inventory.purchaseMap.put(record.value, record);
                }
                listener.onResult(new BillingResult(RESULT_OK, "Purchase successful."), record);
            }
        });
    }

    /** 購入がペイロードを持ち、ストアの鍵で署名されていることを確かめる */
    public final boolean verifyPurchase(String payload, PurchaseRecord purchase) {
        // The payload must match exactly before the signature is checked, so a null purchase or a
        // different payload fails without using the key.
        if (purchase == null || !payload.equals(purchase.payload)) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            sig.update(purchase.data.getBytes("UTF-8"));
            // Any failure to decode or parse the key or the signature lands in the catch and
            // returns false rather than throwing.
            return sig.verify(Base64.decode(purchase.signature, Base64.DEFAULT));
        } catch (Exception e) {
            // no key, or not the store's signature
            return false;
        }
    }

    /**
     * Codes not listed fall to the default, so 2 gives "Unknown response: 2".
     */
    public static String getResponseDescription(int code) {
        switch (code) {
            case RESULT_OK: return "OK";
            case RESULT_USER_CANCELED: return "User canceled";
            case RESULT_BILLING_UNAVAILABLE: return "Billing unavailable";
            case RESULT_BAD_RESPONSE: return "Bad response from the store";
            case RESULT_VERIFICATION_FAILED: return "Purchase signature verification failed";
            default: return "Unknown response: " + code;
        }
    }
}
