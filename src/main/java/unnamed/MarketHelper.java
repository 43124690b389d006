/*
 * Keeps this side's view of the purchase service: the products bought, whether the service has
 * answered, and the callbacks to run when a listing or a purchase comes back. A listing replaces
 * the whole purchase list and marks the helper connected. A finished paid purchase adds one item
 * to that list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Secure Marketの購入サービスとのやりとり。答えはUIスレッドで届き、設定されたコールバックを呼ぶ */
final class MarketHelper implements MarketService.Listener {
    /**
     * Set by each constructor, so it holds the helper built last.
     */
    static MarketHelper instance;

    final MarketService service;
    /** 購入サービスが答えたらtrue */
    boolean connected;
    /** 購入済みの製品 (MarketItem) */
    List purchases = new ArrayList();
    /** 送った問い合わせの種類 (1: 購入済み製品の一覧) */
    int requestType;
    String sessionKey;
    /** 購入済み製品の一覧が届いた後に呼ぶ */
    Runnable queryCallback;
    /** 購入が済んだ後に呼ぶ */
    Runnable purchaseCallback;

    MarketHelper(Context context) {
        service = new MarketService(context);
        instance = this;
    }

    @Override
    public final void onPurchasesListed(List<String> productIds) {
        List items = new ArrayList();
        for (String id : productIds) {
            items.add(new MarketItem(id));
        }
        // The whole list is swapped for the new one, so items held before and absent from this
        // listing are dropped.
        purchases = items;
        connected = true;
        if (queryCallback != null) {
            queryCallback.run();
        }
    }

    @Override
    public final void onPurchaseFinished(boolean paid, String productId) {
        // An unpaid purchase changes nothing and runs no callback.
        if (paid) {
            purchases.add(new MarketItem(productId));
            if (purchaseCallback != null) {
                purchaseCallback.run();
            }
        }
    }
}
