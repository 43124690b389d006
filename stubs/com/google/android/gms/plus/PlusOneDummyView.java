// Stand-in for the sign-in and analytics service (Play services), not rebuilt: only what FpsOverlay calls.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

/** A plain view shown in place of the +1 button when the service can't make one. */
public class PlusOneDummyView extends View {
    public PlusOneDummyView(Context context, int type) {
        super(context);
    }
}
