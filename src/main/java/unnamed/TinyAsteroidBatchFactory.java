/*
 * Supplies the tiny asteroid batch. createBatch calls the inherited createSpriteBatch with QUAD,
 * the ASTEROID sprite type, 90, the tiny_asteroids drawable and 7.
 */
package unnamed;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.shmupu.SpriteBatchFactory.SpriteBatchType;
import obterix.spritelib.GameViewGLES2;

public final class TinyAsteroidBatchFactory extends SpriteBatchFactory {
    public TinyAsteroidBatchFactory(GameViewGLES2 gles) {
        super(gles);
    }

    @Override
    public final Batch createBatch() {
        return createSpriteBatch(SpriteBatchType.QUAD, SpriteType.ASTEROID, 90, R.drawable.tiny_asteroids, 7);
    }
}
