// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

/** Carries an object to the creator and back. */
public final class RemoteWrapper {
    private final Object value;

    private RemoteWrapper(Object value) {
        this.value = value;
    }

    public static RemoteWrapper wrap(Object value) {
        return new RemoteWrapper(value);
    }

    public static Object unwrap(RemoteWrapper wrapper) {
        return wrapper.value;
    }
}
