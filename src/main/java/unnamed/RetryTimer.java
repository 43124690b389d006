package unnamed;

import obterix.shmupu.Game;

final class RetryTimer extends TimedTask {

    private GameOverMenu menu;

    RetryTimer(final GameOverMenu menu, final int delay, final boolean repeat) {
        super(0, true);
        this.menu = menu;
    }

    @Override
    public final void onExpire() {
        if (!Game.getInstance().overlay.isShowing()) {
            menu.dismiss();
        }
    }
}
