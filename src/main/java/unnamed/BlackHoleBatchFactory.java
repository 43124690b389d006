/*
 * Supplies the black hole sprite batch. createBatch calls the inherited createSpriteBatch with the
 * QUAD batch type, the BLACK_HOLE sprite type, 10 and the blackhole drawable.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.BLACK_HOLE;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.QUAD;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class BlackHoleBatchFactory extends SpriteBatchFactory {
	public BlackHoleBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() { 
		return createSpriteBatch(QUAD, BLACK_HOLE, 10, R.drawable.blackhole);
	}
}
