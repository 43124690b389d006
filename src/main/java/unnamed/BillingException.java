/*
 * A checked exception that carries the store's response code and message as a BillingResult, built
 * once in its constructor.
 */
package unnamed;

/** 課金処理の失敗とその結果 */
public final class BillingException extends Exception {
    private final BillingResult result;

    public BillingException(int responseCode, String message) {
        super(message);
        result = new BillingResult(responseCode, message);
    }

    public final BillingResult getResult() {
        return result;
    }
}
