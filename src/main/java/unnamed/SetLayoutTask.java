package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.R;

/**
 * Sets the bound activity's layout to the game view when run.
 */
public final class SetLayoutTask implements Runnable {

    private ActivityBinding activity;

    public SetLayoutTask(final ActivityBinding activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setLayout(R.layout.gameview);
    }
}
