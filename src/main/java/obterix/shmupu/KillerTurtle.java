package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import unnamed.DestructibleSprite;
import unnamed.GameException;

/** A slow, armoured turtle that crawls down the screen firing a fan of three shots at the player. */
public final class KillerTurtle extends DestructibleSprite {
    private int shotTimer = 1500;

    /** The turtle that GameThread.restoreState makes and restores. */
    public KillerTurtle() {
        this(0, 0);
    }

    private KillerTurtle(final int x, final int y) {
        super(SpriteType.KILLER_TURTLE, 8, 1, 0.5f);
        joinBatch(SpriteType.KILLER_TURTLE, R.drawable.killer_turtle, 5);
        setWidth(64);
        setHeight(64);
        setPosition(x, y);
    }

    /** A turtle whose top left corner starts at x, y. */
    public static KillerTurtle create(final int x, final int y) {
        return new KillerTurtle(x, y);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveY(1.5f);
        shotTimer -= ms;
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 1500;
            final float angle = angleToPlayer();
            shoot(angle - 15);
            shoot(angle);
            shoot(angle + 15);
        }
    }
}
