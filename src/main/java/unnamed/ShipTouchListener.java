/*
 * Touch listener that steers the player ship toward the touch point and makes it decelerate when
 * the finger lifts. Screen coordinates are converted to logical ones, and ship changes happen
 * while holding the game's player ship lock. Moves and releases are refused once the ship is in
 * BLACK_HOLE_FALL or a later state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.PlayerShip.PlayerShipState;
import obterix.spritelib.GameViewGLES2;

public final class ShipTouchListener implements View.OnTouchListener {
    private PlayerShip ship;

    /**
     * Listener for player ship touch events.
     *
     * @param ship the ship to attach to
     */
    public ShipTouchListener(PlayerShip ship) {
        this.ship = ship;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        GameViewGLES2 view = GameViewGLES2.getInstance();
        float x = view.toLogicalX(event.getX());
        try {
            // The pause check applies only to ACTION_DOWN. A move is handled when x lies more than
            // 10 from the ship's x: with ship x 100, touch x 115 counts but 105 does not.
            if ((!Game.getInstance().isPaused() && (event.getAction() == MotionEvent.ACTION_DOWN))
                    || ((event.getAction() == MotionEvent.ACTION_MOVE) && (Math.abs(x - this.ship.getX()) > 10))) {
                float y = view.toLogicalY(event.getY());
                float dx = Math.abs(x - this.ship.getCenterX());
                float dy = Math.abs(y - this.ship.getCenterY());
                synchronized (Game.getInstance().playerShip) {
                    // The ship moves only when the touch lies beyond half its width or half its
                    // height from its center. For example, a 40x40 ship ignores a touch 15 away on
                    // both axes.
                    if (((!this.ship.hasState()) || (this.ship.getCurrentState().ordinal() < PlayerShipState.BLACK_HOLE_FALL
                        .ordinal())) && ((dx > (this.ship.getWidth() >> 1))
                        || (dy > (this.ship.getHeight() >> 1)))) {
                        // Both coordinates are offset by half the ship's width.
                        this.ship.moveTo(x - (this.ship.getWidth() >> 1), y - (this.ship.getWidth() >> 1));
                    }
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                synchronized (Game.getInstance().playerShip) {
                    if (((!this.ship.hasState()) || (this.ship.getCurrentState().ordinal() < PlayerShipState.BLACK_HOLE_FALL
                        .ordinal()))) {
                        this.ship.setState(PlayerShipState.DECELERATING, true);
                    }
                    return true;
                }
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        // Events that were neither a handled press or move nor a release, and any that threw, end
        // here unconsumed.
        return false;
    }
}
