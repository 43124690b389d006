/*
 * Parses the store's signed purchase JSON once, at construction, keeping the raw data and
 * signature beside the product id and payload read from it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** ストアが署名した購入情報 */
public final class PurchaseRecord {
    /** アイテムの種類 (BillingHelper.ITEM_TYPE_INAPP) */
    final String itemType;
    /** 購入した製品のSKU */
    final String value;
    /** 購入時に渡した開発者ペイロード */
    final String payload;
    /** ストアが署名した購入データ(JSON)とその署名 */
    final String data;
    final String signature;

    PurchaseRecord(String itemType, String data, String signature) throws JSONException {
        JSONObject json = new JSONObject(data);
        this.itemType = itemType;
        // getString throws when productId is missing, so no record is built without one; optString
        // does not throw on a missing payload.
        value = json.getString("productId");
        payload = json.optString("developerPayload");
        this.data = data;
        this.signature = signature;
    }
}
