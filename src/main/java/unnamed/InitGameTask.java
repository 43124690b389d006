package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.Game;

/**
 * Creates the game's overlay service from the bound activity and its options; RetryTimer later
 * reads that overlay.
 */
public final class InitGameTask implements Runnable {

    private Game    game;

    public InitGameTask(final Game game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.overlay = new OverlayService(ActivityBinding.instance.activity,
                        ActivityBinding.instance.options);
    } 
}
