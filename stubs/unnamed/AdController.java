package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad network's banner controller, which is not part of this project: it shows no
 * ads and only keeps how long they are to stay hidden.
 */
public final class AdController {
    /** Time (ms since the epoch) until which the ads stay hidden. */
    public long hiddenUntil;

    public AdController(Activity activity) {
    }

    public void hideAdsFor(long ms) {
        long now = System.currentTimeMillis();
        hiddenUntil = now + Math.min(ms, Long.MAX_VALUE - now);
    }
}
