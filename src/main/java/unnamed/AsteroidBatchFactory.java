/*
 * Supplies a batch of big asteroid sprites, built through the inherited sprite-batch helper.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class AsteroidBatchFactory extends SpriteBatchFactory {

	public AsteroidBatchFactory(GameViewGLES2 gameView) {
		super(gameView);
	}

    /** Creates a batch of big asteroid sprites. */
    @Override
    public final Batch createBatch() {
        // The values 30 and 5 are passed straight to createSpriteBatch, which defines their
        // meaning.
        return createSpriteBatch(
            SpriteBatchFactory.SpriteBatchType.QUAD, Game.SpriteType.ASTEROID, 30, R.drawable.big_asteroids, 5
        );
    }
}
