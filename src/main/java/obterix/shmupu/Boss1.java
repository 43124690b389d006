package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.ExplosionParticles;
import unnamed.GameException;

/**
 * The first boss, a dark sphere: it comes down from the top, sways from side to side and fires
 * rings of ball shots and shots at the player until it is destroyed.
 */
public final class Boss1 extends DestructibleSprite {
    private static final int TOP = 60;
    private int ringTimer = 1500;
    private int shotTimer = 700;

    /** Also the boss that GameThread.restoreState makes. */
    public Boss1() {
        super(SpriteType.BOSS1, 1000, 1000, .25f, .8f);
        joinBatch(SpriteType.BOSS1, R.drawable.boss1_darksphere, 20);
        setWidth(128);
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

    public static Boss1 create() {
        return new Boss1();
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        if (!swayBelow(TOP)) {
            return;
        }
        ringTimer -= ms;
        shotTimer -= ms;
        if (ringTimer <= 0 && health > 0) {
            ringTimer = 1500;
            for (int angle = 0; angle < 360; angle += 30) {
                shoot(angle);
            }
        }
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 700;
            shoot(angleToPlayer());
        }
    }
}
