// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

import android.content.Context;

public final class RemoteContexts {
    /** The service is not on this device, so there is no remote context: always null. */
    public static Context getRemoteContext(Context context) {
        return null;
    }
}
