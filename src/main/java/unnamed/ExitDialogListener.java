package unnamed;

import android.content.DialogInterface;

import obterix.shmupu.ActivityBinding;

/**
 * Ends the bound activity whichever dialog button is pressed.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    private ActivityBinding binding;

    public ExitDialogListener(final ActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        binding.activity.finish();
    }

}
