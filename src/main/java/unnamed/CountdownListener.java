/*
 * Render-thread task that hides the level title once a countdown in milliseconds has run out, then
 * removes itself.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

final class CountdownListener extends BaseAnimated {
    private int remaining;

    private LevelRunner owner;

    CountdownListener(LevelRunner owner, int countdown) {
        super();
        this.owner = owner;
        this.remaining = countdown;
    }

    @Override
    public final void update(int ms) {
        this.remaining -= ms;
        // For example, a countdown of 2000 with 16 ms frames reaches 0 on the 125th update;
        // overshooting below 0 also fires.
        if (this.remaining <= 0) {
            this.owner.hideLevelTitle();
            GameViewGLES2.getInstance().getRenderThread().remove(this);
        }
    }
}
