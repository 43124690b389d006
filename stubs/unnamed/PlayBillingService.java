package unnamed;

import android.util.Base64;

import org.json.JSONObject;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play store's billing service, which is not part of this project. It answers
 * unpaid: it owns no purchases and a purchase ends unpaid. Only tests set {@link #signingKey};
 * then a purchase is sold, its data signed with that key as the store signs it.
 */
public final class PlayBillingService {
    /** Set by tests alone; null: the store answers unpaid. */
    public static PrivateKey signingKey;

    private final List<String[]> owned = new ArrayList<String[]>();

    public boolean isBillingSupported() {
        return true;
    }

    /** The owned purchases, each its data and its signature. */
    public synchronized List<String[]> getPurchases() {
        return new ArrayList<String[]>(owned);
    }

    /** Buys the product: its data and signature, or null when the purchase ends unpaid. */
    public synchronized String[] buy(String sku, String payload) {
        if (signingKey == null) {
            return null;
        }
        try {
            String data = new JSONObject().put("productId", sku).put("developerPayload", payload).toString();
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initSign(signingKey);
            sig.update(data.getBytes("UTF-8"));
            String[] purchase = {data, Base64.encodeToString(sig.sign(), Base64.NO_WRAP)};
            owned.add(purchase);
            return purchase;
        } catch (Exception e) {
            return null;
        }
    }
}
