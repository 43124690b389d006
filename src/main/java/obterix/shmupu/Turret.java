package obterix.shmupu;

import android.os.Bundle;

import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.ShootingTurret;
import unnamed.ShootingTurret2;
import unnamed.TurretBatchFactory;

/**
 * A gun turret that scrolls down with the ground. Once on screen it takes aim, fires volleys of
 * ball shots, and aims again; its level (1 to 3) is its number of cannons.
 */
public abstract class Turret extends DestructibleSprite {

    public enum TurretState {
        ENTERING_SCREEN, TARGETING, SHOOTING, EXPLODING
    }

    protected int level;
    protected int targetTimer = 1000;
    protected int shotTimer;
    protected int shotsFired;
    protected int burstSize;
    protected int cooldown = 1000;
    protected float targetAngle = -1;

    protected Turret(final int x, final int y, final int level) {
        super(TurretState.ENTERING_SCREEN, 3 * level, 2, 0.8f);
        setLevel(level);
        setWidth(64);
        setHeight(64);
        setPosition(x, y);
    }

    private void setLevel(final int level) {
        this.level = level;
        burstSize = 2 + level;
        joinBatch("turret" + level, new TurretBatchFactory(GameViewGLES2.getInstance(), level));
    }

    @Override
    public void saveState(final Bundle b) {
        super.saveState(b);
        b.putInt(key + ".l", level);
    }

    @Override
    public void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        setLevel(b.getInt(key + ".l"));
    }

    /**
     * A turret of the given level at x, y: kind 0 turns and fires its cannons, kind 1 aims at the
     * player.
     */
    public static Turret create(final int level, final int kind, final int x, final int y) {
        return kind == 0 ? new ShootingTurret(x, y, level) : new ShootingTurret2(x, y, level);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveY(1);
        if (getCurrentState() == TurretState.ENTERING_SCREEN && isOnScreen()) {
            setState(TurretState.TARGETING);
        }
    }

    /** The angle in 0 to 360, on the nearest of the turret's sixteen directions. */
    protected final float normalizeAngle(final float angle) {
        final float a = Math.round(angle / 22.5f) * 22.5f % 360;
        return a < 0 ? a + 360 : a;
    }

    @Override
    protected final void onDeath() {
        setState(TurretState.EXPLODING);
    }

    @Override
    protected final boolean shouldExplode() {
        return getCurrentState() == TurretState.EXPLODING;
    }
}
