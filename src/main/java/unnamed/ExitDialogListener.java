package unnamed;

import android.content.DialogInterface;

import obterix.shmupu.ActivityBinding;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    private ActivityBinding activity;

    public ExitDialogListener(final ActivityBinding activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.activity.finish();
    }

}
