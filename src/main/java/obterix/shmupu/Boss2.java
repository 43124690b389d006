package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.ExplosionParticles;
import unnamed.GameException;

/**
 * The second boss: it comes down from the top, sways from side to side, fires at the player and
 * drops a mine every two seconds until it is destroyed.
 */
public final class Boss2 extends DestructibleSprite {
    private static final int TOP = 40;
    private int mineTimer = 2000;
    private int shotTimer = 1000;

    /** Also the boss that GameThread.restoreState makes. */
    public Boss2() {
        super(SpriteType.BOSS2, 1000, 1000, .25f, .8f);
        joinBatch(SpriteType.BOSS2, R.drawable.boss2, 1);
        setWidth(192);
        setHeight(128);
        setPosition(20, -128);
    }

    /** Bursts into a cloud of explosion particles as well. */
    @Override
    public void explode() throws GameException {
        showParticles(new ExplosionParticles(getWidth(), 21),
                getCenterX() - 0.42f * GameViewGLES2.getInstance().getLogicalWidth(), getCenterY(), 400);
        super.explode();
    }

    public static Boss2 create() {
        return new Boss2();
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        if (!swayBelow(TOP)) {
            return;
        }
        mineTimer -= ms;
        shotTimer -= ms;
        if (mineTimer <= 0 && health > 0) {
            mineTimer = 2000;
            Game.getSpriteManager().add(new Mine(getCenterX() - 16, (int) getY() + getHeight()),
                    SpriteType.BOSS2);
        }
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 1000;
            shoot(angleToPlayer());
        }
    }
}
