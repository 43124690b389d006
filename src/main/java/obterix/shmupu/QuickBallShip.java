package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.ParametricMover;
import unnamed.QuickBallShipBatchFactory;

/** A small, quick ship that zigzags down the screen and fires a ball shot at the player often. */
public final class QuickBallShip extends DestructibleSprite {
    private int shotTimer = 600;

    /** The ship that GameThread.restoreState makes and restores. */
    public QuickBallShip() {
        this(0, 0, 0, 0);
    }

    private QuickBallShip(final int x, final int y, final int dx, final int dy) {
        super(SpriteType.QUICK_BALL_SHIP, 2, 1, 0.5f);
        joinBatch("quickball", new QuickBallShipBatchFactory(GameViewGLES2.getInstance()));
        setWidth(48);
        setHeight(48);
        setPosition(x, y);
        mover = new ParametricMover(4, x, y, new float[] { dx, dy }, new float[] { -dx, dy });
    }

    /** A ship whose top left corner starts at x, y, zigzagging by dx across for every dy down. */
    public static QuickBallShip create(final int x, final int y, final int dx, final int dy) {
        return new QuickBallShip(x, y, dx, dy);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveAlong();
        shotTimer -= ms;
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 600;
            shoot(angleToPlayer());
        }
    }
}
