package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad network's full-screen ad service, which is not part of this project: it
 * never shows an ad.
 */
public final class OverlayService {

    public OverlayService(Activity activity, Object options) {
    }

    public boolean isShowing() {
        return false;
    }
}
