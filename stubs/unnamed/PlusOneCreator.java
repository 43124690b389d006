// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

/** Makes a +1 button; the result wraps the button's View. */
public interface PlusOneCreator {
    RemoteWrapper createButton(RemoteWrapper context, int type, int size, String url, int activityRequestCode);
}
