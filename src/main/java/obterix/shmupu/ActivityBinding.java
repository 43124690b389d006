package obterix.shmupu;

import android.app.Activity;
import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AdController;
import unnamed.ContinueDialogListener;
import unnamed.ExitDialogListener;
import unnamed.MenuScreen;
import unnamed.StartupTask;

/**
 * Binds the game to the activity that shows it: the layout on screen, the store the game was
 * published on, the ads, and the activity's back, pause and resume.
 */
public final class ActivityBinding {

    /** The store the game was published on. */
    public enum AppType {
        GP,
        SM
    }

    public static ActivityBinding instance;

    public final Activity activity;

    /** The state that the activity was created with, or null. */
    public final Bundle options;

    public AppType appType = AppType.GP;

    public final AdController adController;

    /** The game view, kept while another layout is shown. */
    private View gameView;

    private boolean showingOther;

    public ActivityBinding(final Activity activity, final Bundle options) {
        instance = this;
        this.activity = activity;
        this.options = options;
        this.adController = new AdController(activity);
    }

    /** Shows the layout that holds the game view. */
    public void setLayout(final int layout) {
        this.activity.setContentView(layout);
        this.gameView = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Shows another layout in place of the game until back is pressed. */
    public void showLayout(final int layout) {
        this.activity.runOnUiThread(() -> {
            this.activity.setContentView(layout);
            this.showingOther = true;
        });
    }

    /** Has the menu put on screen once it is built. */
    public static void initMenu(final ActivityBinding binding, final MenuScreen menu) {
        new StartupTask(binding, 0, true, menu);
    }

    /** Back leaves another layout for the game, or asks to confirm quitting. */
    public void onBackPressed() {
        if (this.showingOther) {
            this.showingOther = false;
            this.activity.setContentView(this.gameView);
            return;
        }
        Game.getInstance().setPaused(true);
        new AlertDialog.Builder(this.activity)
                .setMessage(R.string.confirm_quit)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new ExitDialogListener(this))
                .setNegativeButton(R.string.no, new ContinueDialogListener(this))
                .show();
    }

    public void onPause() {
        Game.getInstance().setPaused(true);
        ((GLSurfaceView) this.gameView).onPause();
    }

    public void onResume() {
        ((GLSurfaceView) this.gameView).onResume();
        Game.getInstance().setPaused(false);
    }
}
