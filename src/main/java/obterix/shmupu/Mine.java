package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.MineTimer;

/**
 * A mine that the second boss drops: it sinks slowly, and a second later, or once shot, it goes
 * off in a ring of ball shots.
 */
public final class Mine extends DestructibleSprite {

    public enum MineState {
        ARMED, EXPLODING
    }

    private final MineTimer timer = new MineTimer(this);

    /** The mine that GameThread.restoreState makes and restores. */
    public Mine() {
        this(0, 0);
    }

    public Mine(final int x, final int y) {
        super(MineState.ARMED, 1, 2, 0.8f);
        joinBatch(SpriteType.BOSS2, R.drawable.mine, 1);
        setWidth(32);
        setHeight(32);
        setPosition(x, y);
        GameViewGLES2.getInstance().addAnimated(timer);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveY(1.5f);
    }

    @Override
    public void explode() throws GameException {
        GameViewGLES2.getInstance().removeAnimated(timer);
        for (int angle = 0; angle < 360; angle += 45) {
            shoot(angle);
        }
        super.explode();
    }

    @Override
    protected void onDeath() {
        setState(MineState.EXPLODING);
    }

    @Override
    protected boolean shouldExplode() {
        return getCurrentState() == MineState.EXPLODING;
    }
}
