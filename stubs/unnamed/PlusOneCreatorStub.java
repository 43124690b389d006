// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package unnamed;

import android.os.IBinder;

public final class PlusOneCreatorStub {
    /** A binder that is itself a creator is used as it is; any other gives none. */
    public static PlusOneCreator asInterface(IBinder binder) {
        return binder instanceof PlusOneCreator ? (PlusOneCreator) binder : null;
    }
}
