package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.Batch;
import unnamed.SpriteBatch;
import unnamed.TexturedBatch;

/**
 * Base of the factories that build the shared batch of one kind of sprite for one GL view.
 */
public abstract class SpriteBatchFactory {

    /** How a batch draws its sprites: as quads or as point sprites. */
    public enum SpriteBatchType {
        QUAD,
        POINT
    }

    private final GameViewGLES2 gles;

    protected SpriteBatchFactory(final GameViewGLES2 gles) {
        this.gles = gles;
    }

    public abstract Batch createBatch();

    /** Whether the factory's GL view is still the current one, so its batches can be used. */
    public final boolean isValid() {
        return this.gles == GameViewGLES2.getInstance();
    }

    /**
     * Builds a batch of up to count sprites of the given type, drawn from the frames of an image
     * that holds frames rows, and adds it to the factory's GL view.
     */
    public final Batch createSpriteBatch(final SpriteBatchType type, final SpriteType spriteType,
            final int count, final int resId, final int frames) {
        final Batch batch = type == SpriteBatchType.QUAD ? new SpriteBatch(count)
                : new TexturedBatch(count);
        batch.setDepth(Game.getDepth(spriteType));
        batch.setLayout(resId, frames, 0, frames);
        this.gles.addBatch(batch);
        return batch;
    }

    /** A batch whose image is a single frame. */
    public final Batch createSpriteBatch(final SpriteBatchType type, final SpriteType spriteType,
            final int count, final int resId) {
        return createSpriteBatch(type, spriteType, count, resId, 1);
    }
}
