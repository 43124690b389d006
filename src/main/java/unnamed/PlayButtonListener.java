/*
 * Touch listener for the play button that clears the menu from the view and starts a fresh game at
 * level 1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import obterix.shmupu.Game;
import obterix.spritelib.GameView;

final class PlayButtonListener implements View.OnTouchListener {
    private MenuScreen menu;

    PlayButtonListener(MenuScreen menu) {
        this.menu = menu;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.menu.view.removeSprite(this.menu.title);
        this.menu.view.removeSprite(this.menu.sideShields[0]);
        this.menu.view.removeSprite(this.menu.sideShields[1]);
        this.menu.view.removeSprite(this.menu.buttonRow);
        this.menu.view.removeSprite(this.menu.footer);
        // MenuScreen creates this button only for GP builds, so it can be null.
        if (this.menu.removeAdsButton != null) {
            this.menu.view.removeSprite(this.menu.removeAdsButton);
        }
        // Touch state is reset before the game itself is reset.
        GameView.getGameContext().getTouchDispatcher().reset();
        Game game = Game.getInstance();
        game.reset();
        // A level still running is ended before level 1 starts.
        if (game.levels.isStarted()) {
            game.levels.endLevel();
        }
        game.levels.startLevel(1);
        return true;
    }
}
