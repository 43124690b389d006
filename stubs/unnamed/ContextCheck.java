// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

import android.content.Context;

public final class ContextCheck {
    /** The service has nothing to check here: every context is accepted. */
    public static void verify(Context context) {
    }
}
