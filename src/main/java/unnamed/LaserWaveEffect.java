/*
 * A shader sprite for a laser that makes the beam's width pulse with a cosine of the accumulated
 * frame count on each update.
 */
package unnamed;

import obterix.shmupu.Laser;
import obterix.shmupu.R;

public final class LaserWaveEffect extends ShaderSprite {

    private int time;

    Laser laser;
    int mode;

    public LaserWaveEffect(final Laser laser, final int mode) {
        super(R.raw.flaser);
        this.laser = laser;
        this.mode = mode;
        setAttributeNames((String[]) null);
        // These names must match the uniforms that LaserUniformSetter fills.
        setUniformNames(new String[] { "target", "laser_width", "shooter" });

        uniformSetter = new LaserUniformSetter(this);
    }

    @Override
    public final void update() {
        if (mode == 0) {
            super.update();
        }
        
        super.update();
    }
    
    @Override
    public final void update(final int frames) throws GameException {
        time += frames;
        // The cosine takes time as radians, and the cast truncates: at time 0 the width is 1 + 10
        // = 11, while at time 3 it is about 1 - 9.9, giving -8.
        Laser.setBeamWidth(laser, (int) (1 + Math.cos(time) * 10));
        super.update(frames);
    }
}
