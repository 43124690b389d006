package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.MSHelper;
import obterix.shmupu.PlayerShip;
import obterix.spritelib.GameViewGLES2;

public abstract class DestructibleSprite extends SpriteBase implements
        Damageable, CollisionRule, Boundable {

    protected int   health;
    private float   velocityX;
    private float   velocityY;
    private int     damage;
    private float   spinRate;

    private AnchoredBox flashEffect;

    public DestructibleSprite(final Class<?> type, final int health, final int health2,
            final float width) {
        super(type);
        velocityX = 1;
        velocityY = 1;
        this.health = health;
        damage = 1;
        flashEffect = new AnchoredBox(this, .5f);
        flashEffect.updateBounds();
        setCollision(this);
    }

    public DestructibleSprite(final Enum<?> key, final int health,
            final int damage, final float widthMultiplier) {
        super(key);
        velocityX = 1;
        velocityY = 1;
        this.health = health;
        this.damage = damage;
        flashEffect = new AnchoredBox(this, widthMultiplier);
        flashEffect.updateBounds();
        setCollision(this);
    }

    public DestructibleSprite(final Enum<?> key, final int health,
            final int damage, final float xScale, final float yScale) {
        super(key);
        velocityX = 1;
        velocityY = 1;
        this.health = 1000;
        this.damage = 1000;
        flashEffect = new AnchoredBox(this, .25f, .8f);
        flashEffect.updateBounds();
        setCollision(this);
    }

    protected abstract void onDeath();

    protected abstract boolean shouldExplode();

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
        flashEffect.saveState(b);
        b.putFloatArray(
                new StringBuilder().append(key).append(".")
                        .append(DestructibleSprite.class.getCanonicalName())
                        .toString(), data);
    }

    @Override
    public final boolean isHitBy(final Sprite sprite) {
        return sprite instanceof PlayerShip
                && Collisions.canCollide(sprite, this)
                && Collisions.intersects(this, (PlayerShip) sprite);
    }

    @Override
    public void tickPending(final int frames) throws GameException {
        if (shouldExplode() && !isBlinking()) {
            explode();
        }

        final PlayerShip target = (PlayerShip) Game.getSprites().findCollision(this,
                SpriteType.PLAYER_SHIP);
        if (target != null) {
            target.takeDamage(damage);
            onDeath();
        }
    }

    @Override
    public final Rect getBounds() {
        return flashEffect.getBounds();
    }

    @Override
    public void takeDamage(final int amount) {
        Game.getInstance().addScore(amount);
        health -= amount;

        if (health <= 0) {
            onDeath();
        }
        else {
            if (!isBlinking()) {
                blink(GameThread.targetFrameMs, 3);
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

        flashEffect = new AnchoredBox(this, b);
        setCollision(this);
    }

    @Override
    public final void setWidth(final int width) {
        super.setWidth(width);

        if (flashEffect != null) {
            flashEffect.updateBounds();
        }
    }

    @Override
    public final void setHeight(final int height) {
        super.setHeight(height);

        if (flashEffect != null) {
            flashEffect.updateBounds();
        }
    }

    public void explode() {
        final Projectile explosion = new Projectile(
                (int) (getHeight() * .75f), velocityX, velocityY, spinRate);
        explosion.setLifetime((int) (200 / GameThread.targetFrameMs));
        explosion
                .setPosition(getCenterX() - explosion.size / 2, getCenterY() - explosion.size
                        / 2);
        explosion.setDepth(getLayer() + 1);
        GameViewGLES2.getInstance().addSprite(explosion);
        Game.getSprites().remove(this);
        MSHelper.onExplosion();
        MSHelper.onEnemyDestroyed();
    }
}
