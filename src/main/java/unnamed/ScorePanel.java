/*
 * A stack of three text labels built once at construction: a localized score title, the current
 * level's score and the game's total score. The numbers are read from Game when the panel is
 * created, and nothing in the panel changes them later.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.CompositeStackSprite;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

/**
 * Shows the score title, the current level's score and the total score.
 *
 */
public final class ScorePanel extends CompositeStackSprite {
    private TextLabel totalLabel;

    private TextLabel levelLabel;

    private TextLabel titleLabel;

    /**
     * Constructs a new {@link ScorePanel}.
     *
     * @param fonts the font to use
     */
    public ScorePanel(Font fonts) {
        super();
        GameContext context = GameView.getGameContext();
        this.titleLabel = new TextLabel(fonts);
        this.titleLabel.setSize(25);
        this.titleLabel.setAlphaValue(100);
        this.titleLabel.setText(context.getContext().getResources().getString(R.string.score));
        this.add(this.titleLabel);
        this.levelLabel = new TextLabel(fonts);
        this.levelLabel.setSize(20);
        this.levelLabel.setAlphaValue(100);
        // Levels count from 1 while levelScores counts from 0, so level 3 reads levelScores[2].
        // The text is the localized level word, a space, the number, a colon and the score.
        this.levelLabel.setText(context.getContext().getResources().getString(R.string.level) + " " + (Game.getInstance().levels.getLevel()) + ": "
                + Game.getInstance().levelScores[Game.getInstance().levels.getLevel() - 1]);
        this.add(this.levelLabel);
        this.totalLabel = new TextLabel(fonts);
        this.totalLabel.setSize(20);
        this.totalLabel.setAlphaValue(100);
        this.totalLabel.setText("Total : " + Game.getInstance().getTotalScore());
        this.add(this.totalLabel);
    }
}
