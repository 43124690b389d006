// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

import android.util.Log;

/** Writes each event to the log instead of sending it. */
public class EventTracker {
    public void send(String event) {
        Log.d("EventTracker", event);
    }
}
