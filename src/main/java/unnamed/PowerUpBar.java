/*
 * The HUD row of collected power-up items, placed 50 units above the bottom. It clears every item
 * class's static ability and replaces any earlier bar in the renderer. Touches pick an item on
 * press and use it on release over the same item. saveState packs the item abilities into one int
 * array; restoreState rebuilds them by replaying onCollect, then takes over the game's bar slot
 * and its touch listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.CompositeStackSprite;
import obterix.spritelib.CompositeStackSprite.StackOrientation;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

public class PowerUpBar extends CompositeStackSprite implements
        View.OnTouchListener {

    private PowerUpItem selectedItem;

    public PowerUpBar() throws GameException {
        this(true);
    }

    private PowerUpBar(final boolean ignored) throws GameException {
        super(StackOrientation.HORIZONTAL);
        setDepth(Game.getDepth(SpriteType.HUD_ELEMENT));
        setPosition(0f, GameView.getGameContext().getLogicalHeight() - 50f);

        // Each item class keeps its ability in a static field, so a new bar must start from none
        // or the abilities of a previous game would carry over.
        ShootItem.effect               = null;
        BigShotItem.effect             = null;
        TabulaRasaItem.effect          = null;

        LaserItem.effect             = null;
        LoadableShotItem.effect      = null;

        MissileItem.effect = null;
        MissileEnhancedItem.effect     = null;

        ShieldItem.effect              = null;

        // Only one bar is drawn: the one still held by Game is removed before this one is added.
        final PowerUpBar old = Game.getInstance().powerUpBar;
        final GameContext renderer = GameView.getGameContext();
        if (old != null) {
            renderer.removeSprite(old);
        }
        renderer.addSprite(this);
    }

    /** Puts a collected item at the end of the bar. */
    public final void addItem(final PowerUpItem item) {
        // Holds the same lock that onTouch takes while it walks the children, so the list is not
        // changed during that loop.
        synchronized (children) {
            add(item);
        }
        arrange();
    }

    /** Takes a used-up item out of the bar. */
    public final void removeItem(final PowerUpItem item) {
        synchronized (children) {
            removeChild(item);
        }
        arrange();
    }

    @Override
    public final void saveState(final Bundle b) {
        super.saveState(b);

        // Index 0 records only whether BigShotItem's ability exists; indices 1 to 6 hold ability
        // counters for LoadableShot, Shield, Laser, Missile, Missile++ and Tabula Rasa, and a
        // missing ability is saved as 0.
        final int[] state = new int[7];
        state[0] = BigShotItem.effect == null ? 0 : 1;
        state[1] = LoadableShotItem.effect == null ? 0
                : LoadableShotItem.effect.counter;
        state[2] = ShieldItem.effect == null ? 0
                : ShieldItem.effect.counter;
        state[3] = LaserItem.effect == null ? 0 : LaserItem.effect.counter;
        state[4] = MissileItem.effect == null ? 0
                : MissileItem.effect.counter;
        state[5] = MissileEnhancedItem.effect == null ? 0
                : MissileEnhancedItem.effect.counter;
        state[6] = TabulaRasaItem.effect == null ? 0
                : TabulaRasaItem.effect.counter;

        b.putIntArray(key + "." + PowerUpBar.class.getCanonicalName(), state);
    }

    @Override
    public final void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        // It takes the place of the bar that the restored ship made, touches included.
        final TouchDispatcher touch = GameView.getGameContext().getTouchDispatcher();
        // The old bar is dropped first so touches don't reach both bars.
        touch.removeListener(Game.getInstance().powerUpBar);
        touch.addListener(this);
        Game.getInstance().powerUpBar = this;

        // init Shoot ability
        new ShootItem(0, 0).onCollect();

        // get ability states
        final int[] state = b.getIntArray(key + "."
                + PowerUpBar.class.getCanonicalName());

        // re-init Big Shot if acquired
        if (state[0] > 0) {
            // A saved 1 means one onCollect call; BigShotItem sets its effect from the ship's
            // current big-shot state.
            new BigShotItem(0, 0).onCollect();
        }

        // restore Loadable Shot level
        for (int c = 0; c < state[1]; c++) {
            new LoadableShotItem(0, 0).onCollect();
        }

        // restore Shield level
        for (int c = 0; c < state[2]; c++) {
            new ShieldItem(0, 0).onCollect();
        }

        // restore Laser level
        for (int c = 0; c < state[3]; c++) {
            new LaserItem(0, 0).onCollect();
        }

        // restore Missile level
        for (int c = 0; c < state[4]; c++) {
            // Each count becomes that many onCollect calls: a saved 3 makes three MissileItems and
            // activates the shared ability three times.
            new MissileItem(0, 0).onCollect();
        }

        // restore Missile++ level
        for (int c = 0; c < state[5]; c++) {
            new MissileEnhancedItem(0, 0).onCollect();
        }

        // restore Tabula Rasa level
        for (int c = 0; c < state[6]; c++) {
            new TabulaRasaItem(0, 0).onCollect();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View unused, final MotionEvent event) {
        final GameViewGLES2 ctx = GameViewGLES2.getInstance();
        final float absoluteX = ctx.toLogicalX(event.getX());
        final float absoluteY = ctx.toLogicalY(event.getY());

        try {
            // Touches outside the bar return false so other listeners can handle them.
            if (!getRect().contains((int) absoluteX,
                    (int) absoluteY)) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                synchronized (children) {
                    // Every child under the point is checked with no early exit, so when children
                    // overlap, the last one in the list is selected.
                    for (Sprite r : (ArrayList<Sprite>) children) {
                        if (r.getRect().contains(
                                (int) absoluteX, (int) absoluteY)) {
                            selectedItem = (PowerUpItem) r;
                        }
                    }
                }

                return true;
            }
            // The item is used only if the finger lifts inside the same item it went down on; the
            // selection is cleared either way.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && selectedItem != null) {
                synchronized (children) {
                    if (selectedItem.getRect().contains(
                            (int) absoluteX, (int) absoluteY)) {
                        selectedItem.onUse();
                    }
                    selectedItem = null;
                }
            }
            // Moves and other actions inside the bar are consumed without effect.
            return true;
        }
        catch (final GameException e) {
            e.printStackTrace();
        }
        return false;
    }

}
