/*
 * A game-over dialog with a score panel whose retry button restarts the level, but only after a
 * timer finds the overlay hidden.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

public final class GameOverMenu extends ConfirmDialog {

    private ScorePanel scorePanel;
    private boolean    retryPressed;

    public GameOverMenu(final Font font) {
        super(font, R.string.you_lose, R.string.retry_bt);
        frame.setWidth(400);
        placeChild(frame, 0, 0);
        // Centres the dialog on the logical width: with a width of 800 and a dialog width of 400,
        // x is 200.
        setX((GameView.getGameContext().getLogicalWidth() - getWidth()) / 2.0f);
        placeChild(titleLabel, (frame.getWidth() - titleLabel.getWidth()) / 2,
                titleLabel.getHeight() * 2);
        placeChild(okButton, (frame.getWidth() - okButton.getWidth()) / 2,
                getHeight() - okButton.getHeight() - 20);

        scorePanel = new ScorePanel(font);
        setContent(scorePanel);
    }

    @Override
    protected final boolean dismiss() {
        // First press: arm the flag and start a RetryTimer with no delay, which calls dismiss
        // again once the overlay is not showing; that second call closes and reloads the level.
        if (retryPressed) {
            super.dismiss();
            Game.getInstance().loadLevel(false);
        }
        else {
            retryPressed = true;
            new RetryTimer(this, 0, true);
        }

        // The press counts as handled in both branches.
        return true;
    }
}
