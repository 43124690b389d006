package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad network's full-screen ad service, which is not part of this project: it
 * never shows an ad.
 */
public final class OverlayService {

    public OverlayService(Activity activity, Bundle options) {
    }

    public boolean isShowing() {
        return false;
    }
}
