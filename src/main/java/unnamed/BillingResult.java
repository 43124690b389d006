/*
 * Wraps a billing response code with a readable message, where code 0 counts as success and any
 * other code counts as failure.
 */
package unnamed;

/** 処理の成功・失敗などを表す */
public final class BillingResult {
    // 処理のresponseCode
    private int responseCode;
    // 処理に関する説明
    String message;

    /** 処理結果を作成する。messageはnullでもいい */
    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        // A null, empty or all-whitespace message falls back to the code's description alone;
        // otherwise the description is appended, so "Refresh" becomes "Refresh (response:
        // <description>)".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingHelper.getResponseDescription(responseCode);
        }
        else {
            this.message = message + " (response: " + BillingHelper.getResponseDescription(responseCode) + ")";
        }
    }

    /** 処理が成功しているかどうか調べる */
    public final boolean isSuccess() {
        return responseCode == 0;
    }

    /** 処理に失敗しているかどうか調べる */
    public final boolean isFailure() {
        return !isSuccess();
    }

    /** メッセージを出力する */
    @Override
    public final String toString() {
        return "IabResult: " + message;
    }
}
