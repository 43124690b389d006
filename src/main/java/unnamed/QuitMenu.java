package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.R;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

/**
 * The end-of-game dialog with scores; pressing quit stops the game context and then finishes the
 * activity.
 */
public final class QuitMenu extends ConfirmDialog {

    private ScorePanel scorePanel;

    public QuitMenu(final Font font) {
        super(font, R.string.end_msg, R.string.quit);
        scorePanel = new ScorePanel(font);

        setContent(scorePanel);
    }

    @Override
    protected final boolean dismiss() {
        super.dismiss();
        // Stops the game context before the activity is finished.
        GameView.getGameContext().stop();
        ActivityBinding.instance.activity.finish();

        return true;
    }
}
