package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.MechaDragonflyBatchFactory;
import unnamed.PathSequence;

/**
 * A mechanical dragonfly that weaves down the screen in curves to either side and fires at the
 * player.
 */
public final class MechaDragonfly extends DestructibleSprite {
    private int shotTimer = 800;

    /** The dragonfly that GameThread.restoreState makes and restores. */
    public MechaDragonfly() {
        this(0, 0, 0);
    }

    private MechaDragonfly(final int x, final int y, final int sway) {
        super(SpriteType.MECHA_DRAGONFLY, 3, 1, 0.5f);
        joinBatch("mechadragonfly", new MechaDragonflyBatchFactory(GameViewGLES2.getInstance()));
        setWidth(64);
        setHeight(64);
        setPosition(x, y);
        final PathSequence path = new PathSequence(x, y);
        path.setSpeed(3);
        final int bottom = (int) GameViewGLES2.getInstance().getLogicalHeight() + 64;
        for (int top = y, side = 1; top < bottom; top += 200, side = -side) {
            path.addQuad(x + side * sway, top + 100, x, top + 200);
        }
        mover = path;
    }

    /** A dragonfly whose top left corner starts at x, y, swaying sway pixels to each side. */
    public static MechaDragonfly create(final int x, final int y, final int sway) {
        return new MechaDragonfly(x, y, sway);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveAlong();
        shotTimer -= ms;
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 800;
            shoot(angleToPlayer());
        }
    }
}
