package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;
import unnamed.DestructibleSprite;
import unnamed.DirectionalShot;
import unnamed.GameException;

/**
 * A cannon fixed to a side wall that scrolls down with it and fires across the screen: to the
 * east from the left half, to the west from the right half.
 */
public final class WallCannon extends DestructibleSprite {
    private int shotTimer = 1200;

    /** The cannon that GameThread.restoreState makes and restores. */
    public WallCannon() {
        this(0, 0);
    }

    private WallCannon(final int x, final int y) {
        super(SpriteType.WALL_CANNON, 4, 1, 0.5f);
        joinBatch(SpriteType.WALL_CANNON, R.drawable.wall_cannon, 1);
        setWidth(64);
        setHeight(32);
        setPosition(x, y);
    }

    /** A cannon whose top left corner starts at x, y. */
    public static WallCannon create(final int x, final int y) {
        return new WallCannon(x, y);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveY(1);
        shotTimer -= ms;
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 1200;
            final boolean east = getCenterX() < GameViewGLES2.getInstance().getLogicalWidth() / 2;
            GameViewGLES2.getInstance().addSprite(new DirectionalShot(
                    east ? getX() + getWidth() : getX(), getCenterY(), east ? Dir.EAST : Dir.WEST, 0));
        }
    }
}
