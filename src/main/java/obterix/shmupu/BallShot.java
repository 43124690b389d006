package obterix.shmupu;

import android.os.Bundle;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.AngularMover;
import unnamed.BallShotBatchFactory;
import unnamed.Batch;
import unnamed.Damageable;
import unnamed.GameException;
import unnamed.Mover;
import unnamed.PlayerCollisionRule;
import unnamed.Sprite;
import unnamed.SpriteView;

/**
 * The enemies' shot: a ball that flies straight on at an angle (90 is down the screen), hurts
 * the player ship that it touches and is gone once off screen.
 */
public final class BallShot extends SpriteView {
    private static final float SPEED = 5;

    private static SpriteBatchFactory factory;
    private static Batch batch;

    private Mover mover;

    /** The shot that GameThread.restoreState makes and restores. */
    public BallShot() {
        this(90, 0, 0, 22);
    }

    /** A shot of the given size whose centre starts at x, y. */
    public BallShot(final float angle, final int x, final int y, final int size) {
        super(GameViewGLES2.getInstance().getContext(), sharedBatch());
        setWidth(size);
        setHeight(size);
        setPosition(x - size / 2, y - size / 2);
        mover = new AngularMover(angle, SPEED, x - size / 2, y - size / 2);
        setCollision(new PlayerCollisionRule(this, 0.8f));
    }

    @Override
    public void saveState(final Bundle b) {
        super.saveState(b);
        mover.saveState(b, key);
    }

    @Override
    public void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        mover = Mover.restoreState(b, key);
    }

    private static Batch sharedBatch() {
        if (factory == null || !factory.isValid()) {
            factory = new BallShotBatchFactory(GameViewGLES2.getInstance());
            batch = factory.createBatch();
        }
        return batch;
    }

    @Override
    public synchronized void update(final int ms) throws GameException {
        super.update(ms);
        final int[] pos = mover.next();
        setPosition(pos[0], pos[1]);
        final Sprite player = Game.getSpriteManager().findCollision(this, SpriteType.PLAYER_SHIP);
        if (player != null) {
            ((Damageable) player).takeDamage(1);
            GameViewGLES2.getInstance().removeSprite(this);
        } else if (!isOnScreen()) {
            GameViewGLES2.getInstance().removeSprite(this);
        }
    }
}
