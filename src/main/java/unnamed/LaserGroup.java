/*
 * Sprite that bundles four LaserWaveEffect segments for one laser and forwards its update and
 * lifecycle calls to each of them, so the beam is moved, drawn and switched as one unit.
 */
package unnamed;

import obterix.shmupu.Laser;
import obterix.spritelib.GameView;

public final class LaserGroup extends Sprite {
    public LaserWaveEffect[] segments;

    public LaserGroup(Laser laser) {
        super(GameView.getGameContext().getContext());
        // Four segments, each built with its index 0 to 3; the count matches the quarter steps
        // used in LaserUniformSetter.
        this.segments = new LaserWaveEffect[4];
        this.state = new ObjectState();
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i] = new LaserWaveEffect(laser, i);
        }
    }

    @Override
    public final void update() {
        super.update();
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i].update();
        }
    }

    @Override
    public final void update(int ms) {
        try {
            // A GameException from the group or any segment stops the remaining segments' updates
            // for this call and is only printed.
            super.update(ms);
            for (int i = 0; i < this.segments.length; ++i) {
                this.segments[i].update(ms);
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpdateFrame() {
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i].onUpdateFrame();
        }
    }

    @Override
    public final void enable() {
        super.enable();
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i].enable();
        }
    }

    @Override
    public final void disable() {
        super.disable();
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i].disable();
        }
    }

    @Override
    public final void activate() {
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i].activate();
        }
        super.activate();
    }
}
