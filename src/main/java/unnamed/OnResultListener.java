/*
 * Callback that receives a billing result together with its purchase record.
 */
package unnamed;

/** 処理結果と購入情報を受け取るリスナ */
public interface OnResultListener {
    public void onResult(BillingResult result, PurchaseRecord info);
}
