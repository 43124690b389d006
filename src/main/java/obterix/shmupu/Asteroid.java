package obterix.shmupu;

import android.os.Bundle;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.AngularMover;
import unnamed.AsteroidBatchFactory;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.TinyAsteroidBatchFactory;

/** A spinning rock that drifts across the screen in a straight line; big ones take more hits. */
public final class Asteroid extends DestructibleSprite {
    private final float spin;

    /** The asteroid that GameThread.restoreState makes; restoreState gives it its size. */
    public Asteroid() {
        this(false, 90, 0, 0);
    }

    private Asteroid(final boolean big, final int angle, final int x, final int y) {
        super(SpriteType.ASTEROID, big ? 4 : 1, 1, 0.5f);
        joinBatch(big);
        setWidth(big ? 64 : 32);
        setHeight(big ? 64 : 32);
        setPosition(x, y);
        mover = new AngularMover(angle, big ? 2 : 3, x, y);
        spin = (float) (Math.random() * 6 - 3);
        setVelocity(0, 1, spin);
    }

    /**
     * A tiny (size 0) or big asteroid whose top left corner starts at x, y, heading at the angle
     * in degrees: 90 is straight down.
     */
    public static Asteroid create(final int size, final int angle, final int x, final int y) {
        return new Asteroid(size != 0, angle, x, y);
    }

    private void joinBatch(final boolean big) {
        if (big) {
            joinBatch("big_asteroids", new AsteroidBatchFactory(GameViewGLES2.getInstance()));
        } else {
            joinBatch("tiny_asteroids", new TinyAsteroidBatchFactory(GameViewGLES2.getInstance()));
        }
    }

    @Override
    public void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        joinBatch(getWidth() > 32);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveAlong();
        setRotation(getRotation() + spin);
    }
}
