/*
 * Missile that, while its engine is on, replaces its flight path with a quadratic curve toward a
 * target point. setCourse records the requested point in aimPoint. Once the retarget timer is
 * negative, advance either retargets when the target has vanished or lays a new course when the
 * target has drifted from aimPoint. At most ten such checks run, spaced by retargetDelay.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.Missile;
import obterix.shmupu.Missile.MissileState;

/**
 * A missile that periodically re-aims at its target while its engine is on.
 *
 */
public final class HomingMissile extends Missile {
    private float[] aimPoint;

    /**
     * Starts at 0, so the first check waits until one advance has pushed it below zero.
     */
    private int retargetTimer;

    private int retargetsLeft;

    private int retargetDelay;

    public HomingMissile() {
        this.retargetsLeft = 10;
        this.retargetDelay = 200;
    }

    @Override
    protected final void setCourse(float x, float y) {
        // With the engine on, the new path begins at the current course point courseX/courseY.
        if (this.getCurrentState() == MissileState.ENGINE_ON) {
            this.setCourse(x, y, this.courseX, this.courseY);
        } else {
            super.setCourse(x, y);
        }
    }

    @Override
    protected final void setCourse(float x, float y, float fromX, float fromY) {
        if (this.getCurrentState() == MissileState.ENGINE_ON) {
            // The new path starts at fromX/fromY. Its segment begins near the missile, shifted right
            // and up by under 20, and ends at x/y.
            this.path = new PathSequence(fromX, fromY);
            this.path.setSpeed(20.0F);
            this.path.addQuad(this.getRoundedX() + (int)(Math.random() * 20), this.getRoundedY() - (int)(Math.random() * 20), (int)x,
                (int)y);
            // Restarts at the new path's first point.
            this.pathIndex = 0;
            this.path.next();

        } else {
            super.setCourse(x, y, fromX, fromY);
        }
        // Set in both branches so advance can measure how far the target has drifted from the last
        // aim.
        this.aimPoint = new float[]{x, y};
    }

    @Override
    public final void advance(int ms) {
        // Checks run only while re-aims remain and the timer is negative.
        if (this.getCurrentState() == MissileState.ENGINE_ON && this.retargetsLeft > 0 && this.retargetTimer < 0) {
            --this.retargetsLeft;
            // The target is gone, or there is none while enemies are present
            boolean targetExpired = (((this.target != null) && !Game.getSpriteManager().contains(this.target)) || ((this.target == null) && (Game
                .getSpriteManager().getSprites(Game.getInstance().enemyType).size() > 0)));
            if (targetExpired) {
                this.retarget();
            } else {
                // Sums the x and y gaps between aimPoint and the target's position and compares
                // the sum to 5. For example, gaps of 3 and 3 give 6 and trigger a new course.
                boolean distant = (this.target
                    != null && (Math.abs(this.aimPoint[0] - this.target.getX())
                    + Math.abs(this.aimPoint[1] - this.target
                    .getY()) > 5.0F));
                if (distant) {
                    this.setCourse(target.getCenterX(), target.getCenterY(), this.getX(), this.getY());
                }
            }
            // Reset to 200 after every check. With 16 ms frames, the next check comes 13 advances
            // later, when 200 - 13*16 = -8.
            this.retargetTimer = this.retargetDelay;
        }
        this.retargetTimer -= ms;
        super.advance(ms);
    }
}
