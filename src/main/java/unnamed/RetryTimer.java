package unnamed;

import obterix.shmupu.Game;
import obterix.spritelib.GameView;

final class RetryTimer extends TimedTask {

    private GameOverMenu menu;

    RetryTimer(final GameOverMenu menu, final int delay, final boolean register) {
        super(delay, false);
        this.menu = menu;
        // Registered once set up: the game thread may run it at once.
        if (register) {
            GameView.getGameContext().addAnimated(this);
        }
    }

    @Override
    public final void onExpire() {
        if (!Game.getInstance().overlay.isShowing()) {
            menu.dismiss();
        }
    }
}
