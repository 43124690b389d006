package unnamed;

import android.content.DialogInterface;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.Game;

/**
 * Closes the dialog and resumes the game; the binding given to the constructor is not kept.
 */
public final class ContinueDialogListener implements DialogInterface.OnClickListener {

    public ContinueDialogListener(final ActivityBinding binding) {}

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        Game.getInstance().setPaused(false);
    }

}
