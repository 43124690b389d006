/*
 * Touch listener for the credits button that starts a MenuToShipTask for each touch event it
 * receives.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class MenuTransitionListener implements View.OnTouchListener {
    MenuScreen menu;

    private final MenuScreen menuRef;

    MenuTransitionListener(MenuScreen menu, MenuScreen menuRef) {
        this.menu = menu;
        this.menuRef = menuRef;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The task is not kept here; every action, including moves and releases, creates another
        // one.
        new MenuToShipTask(this, 300, true, this.menuRef);
        // Returning false leaves the event unconsumed.
        return false;
    }
}
