package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import java.util.HashMap;

import obterix.shmupu.BallShot;
import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.MSHelper;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.ParticleSys;

public abstract class DestructibleSprite extends SpriteBase implements
        Damageable, CollisionRule, Boundable {

    protected int   health;
    private float   velocityX;
    private float   velocityY;
    private int     damage;
    private float   spinRate;

    private AnchoredBox hitBox;

    /** Set once the sprite has been on screen: leaving the screen after that removes it. */
    private boolean entered;

    /** The shared batch of each kind, with the factory that built it. */
    private static final HashMap batches = new HashMap();
    private Batch batch;
    /** What shows the sprite in its batch, from its first step on. */
    private SpriteView look;
    /** The course of a kind that follows one; it is saved under the sprite's key. */
    protected Mover mover;

    public DestructibleSprite(final Class<?> type, final int health, final int health2,
            final float width) {
        super(type);
        velocityX = 1;
        velocityY = 1;
        this.health = health;
        damage = 1;
        hitBox = new AnchoredBox(this, .5f);
        hitBox.updateBounds();
        setCollision(this);
    }

    public DestructibleSprite(final Enum<?> key, final int health,
            final int damage, final float widthMultiplier) {
        super(key);
        velocityX = 1;
        velocityY = 1;
        this.health = health;
        this.damage = damage;
        hitBox = new AnchoredBox(this, widthMultiplier);
        hitBox.updateBounds();
        setCollision(this);
    }

    public DestructibleSprite(final Enum<?> key, final int health,
            final int damage, final float xScale, final float yScale) {
        super(key);
        velocityX = 1;
        velocityY = 1;
        this.health = health;
        this.damage = damage;
        hitBox = new AnchoredBox(this, xScale, yScale);
        hitBox.updateBounds();
        setCollision(this);
    }

    /** Its health is spent, and it explodes once it stops shaking. */
    protected void onDeath() {
        health = 0;
    }

    protected boolean shouldExplode() {
        return health <= 0;
    }

    public final void setVelocity(final float jitterVectorX,
            final float jitterVectory, final float spinRate) {
        velocityX = jitterVectorX;
        velocityY = jitterVectory;
        this.spinRate = spinRate;
    }

    @Override
    public void saveState(final Bundle b) {
        super.saveState(b);
        float[] data = new float[] { damage, health, velocityX, velocityY,
                spinRate };
        hitBox.saveState(b);
        b.putFloatArray(
                new StringBuilder().append(key).append(".")
                        .append(DestructibleSprite.class.getCanonicalName())
                        .toString(), data);
        if (mover != null) {
            mover.saveState(b, key);
        }
    }

    @Override
    public final boolean isHitBy(final Sprite sprite) {
        return sprite instanceof PlayerShip
                && Collisions.canCollide(sprite, this)
                && Collisions.intersects(this, sprite);
    }

    @Override
    public void tickPending(final int frames) throws GameException {
        super.tickPending(frames);
        if (shouldExplode() && !isShaking()) {
            explode();
        }

        final PlayerShip target = (PlayerShip) Game.getSpriteManager().findCollision(this,
                SpriteType.PLAYER_SHIP);
        if (target != null) {
            target.takeDamage(damage);
            onDeath();
        }
    }

    @Override
    public final Rect getBounds() {
        return hitBox.getBounds();
    }

    @Override
    public void takeDamage(final int amount) {
        Game.getInstance().addScore(amount);
        health -= amount;

        if (health <= 0) {
            onDeath();
        }
        else {
            if (!isShaking()) {
                startShake(3);
            }
        }
    }

    @Override
    public void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);

        float[] data = b
                .getFloatArray(new StringBuilder()
                        .append(key)
                        .append(".")
                        .append(DestructibleSprite.class.getCanonicalName())
                        .toString());
        damage = (int) data[0];
        health = (int) data[1];
        velocityX = data[2];
        velocityY = data[3];
        spinRate = data[4];

        hitBox = new AnchoredBox(this, b);
        setCollision(this);
        mover = Mover.restoreState(b, key);
    }

    @Override
    public final void setWidth(final int width) {
        super.setWidth(width);

        if (hitBox != null) {
            hitBox.updateBounds();
        }
    }

    @Override
    public final void setHeight(final int height) {
        super.setHeight(height);

        if (hitBox != null) {
            hitBox.updateBounds();
        }
    }

    public boolean isDead() {
        return health <= 0;
    }

    /**
     * One frame of an enemy in the sprite manager: it shows itself in its batch, takes the hits of
     * tickPending, and once it has been on screen, leaving the screen removes it from the manager.
     */
    @Override
    protected void advance(final int ms) throws GameException {
        if (!Game.getSpriteManager().contains(this)) {
            return;
        }
        if (look == null && batch != null) {
            look = new SpriteView(context, batch);
        }
        tickPending(ms);
        if (isOnScreen()) {
            entered = true;
        } else if (entered) {
            Game.getSpriteManager().remove(this);
        }
    }

    /** Its look in the batch follows it. */
    @Override
    public void onUpdateFrame() {
        if (look != null) {
            look.setWidth(width);
            look.setHeight(height);
            look.setPosition(x, y);
            look.setRotation(rotation);
            look.setAlphaValue(alpha);
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (look != null) {
            look.detach();
        }
    }

    /** Shows the sprite in the batch that the factory builds, shared under the same name. */
    protected final void joinBatch(final String name, final SpriteBatchFactory factory) {
        synchronized (batches) {
            Object[] entry = (Object[]) batches.get(name);
            if (entry == null || !((SpriteBatchFactory) entry[0]).isValid()) {
                entry = new Object[] { factory, factory.createBatch() };
                batches.put(name, entry);
            }
            batch = (Batch) entry[1];
        }
    }

    /** Joins the shared batch of a kind that has no factory of its own. */
    protected final void joinBatch(final SpriteType type, final int resId, final int frames) {
        joinBatch(String.valueOf(resId), new SpriteBatchFactory(GameViewGLES2.getInstance()) {
            @Override
            public Batch createBatch() {
                return createSpriteBatch(SpriteBatchFactory.SpriteBatchType.QUAD, type, 10,
                        resId, frames);
            }
        });
    }

    /** Moves to the next position of its mover. */
    protected final void moveAlong() {
        final int[] pos = mover.next();
        setPosition(pos[0], pos[1]);
    }

    /**
     * A boss's course: it comes down to the given height, then sways from side to side along its
     * mover. False while it is still coming down.
     */
    protected final boolean swayBelow(final int top) {
        if (mover == null) {
            moveY(2);
            if (getY() >= top) {
                final float range = GameViewGLES2.getInstance().getLogicalWidth() - 40 - getWidth();
                mover = new ParametricMover(2, (int) getX(), top, new float[] { range, 0 },
                        new float[] { -range, 0 });
            }
            return false;
        }
        moveAlong();
        return true;
    }

    /** The angle in degrees (90 is down the screen) from this sprite's centre to the player. */
    protected final float angleToPlayer() {
        final PlayerShip player = Game.getInstance().playerShip;
        if (player == null) {
            return 90;
        }
        return (float) Math.toDegrees(Math.atan2(player.getCenterY() - getCenterY(),
                player.getCenterX() - getCenterX()));
    }

    /**
     * Shows the particles for the given time, their emitter moved by x, y from where it is set
     * on the screen.
     */
    protected final void showParticles(final ParticleSys particles, final float x, final float y,
            final int ms) {
        final GameViewGLES2 view = GameViewGLES2.getInstance();
        particles.setPosition(x, y);
        view.addParticleSys(particles);
        new TimedTask(ms, true) {
            @Override
            public void onExpire() {
                view.removeParticleSys(particles);
            }
        };
    }

    /** Fires a ball shot from this sprite's centre at the given angle. */
    protected final void shoot(final float angle) throws GameException {
        GameViewGLES2.getInstance().addSprite(new BallShot(angle, getCenterX(), getCenterY(), 22));
    }

    public void explode() throws GameException {
        final Projectile explosion = new Projectile(
                (int) (getHeight() * .75f), velocityX, velocityY, spinRate);
        explosion.setLifetime((int) (200 / GameThread.targetFrameMs));
        explosion
                .setPosition(getCenterX() - explosion.size / 2, getCenterY() - explosion.size
                        / 2);
        explosion.setDepth(getLayer() + 1);
        GameViewGLES2.getInstance().addSprite(explosion);
        Game.getSpriteManager().remove(this);
        MSHelper.onExplosion();
        MSHelper.onEnemyDestroyed();
    }
}
