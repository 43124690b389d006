package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Samsung's purchase service (Secure Market), which is not part of this project. It
 * answers unpaid: it lists no purchases and a purchase ends unpaid. Only tests set {@link #paid}.
 * Answers arrive on the UI thread, after the call returns.
 */
public final class MarketService {
    /** Receives the service's answers. */
    public interface Listener {
        void onPurchasesListed(List<String> productIds);

        void onPurchaseFinished(boolean paid, String productId);
    }

    /** Set by tests alone: a purchase is sold. */
    public static boolean paid;

    private final List<String> owned = new ArrayList<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MarketService(Context context) {
    }

    public void requestPurchases(String itemGroupId, int startIndex, int endIndex, String startDate, String endDate,
                                 final Listener listener) {
        final List<String> answer = new ArrayList<String>(owned);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesListed(answer);
            }
        });
    }

    public void startPurchase(String sessionKey, final String productId, boolean showResult, final Listener listener) {
        final boolean sold = paid;
        if (sold) {
            owned.add(productId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(sold, productId);
            }
        });
    }
}
