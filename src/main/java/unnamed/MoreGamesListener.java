/*
 * Touch listener that shows the "more games" layout matching the build's app type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.ActivityBinding.AppType;
import obterix.shmupu.R;

final class MoreGamesListener implements View.OnTouchListener {
    MoreGamesListener(MenuScreen menu) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // SM and GP builds each get their own layout; any other type shows nothing.
        if (ActivityBinding.instance.appType == AppType.SM) {
            ActivityBinding.instance.showLayout(R.layout.more_games_view_sm);
        } else if (ActivityBinding.instance.appType == AppType.GP) {
            ActivityBinding.instance.showLayout(R.layout.more_games_view_gp);
        }
        // The event is reported as consumed in every case, including types with no layout.
        return true;
    }
}
