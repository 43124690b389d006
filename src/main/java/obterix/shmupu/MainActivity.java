package obterix.shmupu;

import android.app.Activity;
import android.os.Bundle;

import obterix.spritelib.GameViewGLES2;
import unnamed.GameException;
import unnamed.InitGameTask;
import unnamed.MenuScreen;
import unnamed.SetLayoutTask;

/**
 * The launcher: shows the game view, creates the game and its main menu, and hands the
 * activity's life to them.
 */
public final class MainActivity extends Activity {

    private ActivityBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = new ActivityBinding(this, savedInstanceState);
        runOnUiThread(new SetLayoutTask(this.binding));
        GameViewGLES2.getInstance().setLogicalSize(500, 800, true);
        GameViewGLES2.getInstance().start();
        runOnUiThread(new InitGameTask(new Game()));
        // The menu waits for the GL thread and the sounds, so it is built off the UI thread.
        new Thread(() -> startGame(savedInstanceState)).start();
    }

    /** Shows the main menu, or brings back the level that was in play when Android saved the state. */
    private void startGame(final Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey("igl")) {
            ActivityBinding.initMenu(this.binding, new MenuScreen());
            return;
        }
        try {
            Game.getInstance().levels.restoreState(savedInstanceState);
            Game.getInstance().reset(); // the level's goal
            Game.getInstance().levels.startLevel(savedInstanceState.getInt("igl"));
        } catch (GameException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.binding.onResume();
    }

    @Override
    protected void onPause() {
        this.binding.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        this.binding.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Game.getInstance().levels.destroy();
        GameViewGLES2.getInstance().stop();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Game.getInstance().levels.saveState(outState);
    }
}
