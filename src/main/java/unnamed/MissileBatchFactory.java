/*
 * Supplies the missile sprite batch. createBatch calls the inherited createSpriteBatch with the
 * QUAD batch type, the MISSILE sprite type, 20 and the missile drawable.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.MISSILE;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.QUAD;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class MissileBatchFactory extends SpriteBatchFactory {
	public MissileBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() { 
		return createSpriteBatch(QUAD, MISSILE, 20, R.drawable.missile);
	}
}
