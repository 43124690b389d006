/*
 * Supplies the mecha dragonfly batch. createBatch calls the inherited createSpriteBatch with
 * POINT, the MECHA_DRAGONFLY sprite type, 20, the mechadragonfly drawable and 2.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.MECHA_DRAGONFLY;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.POINT;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class MechaDragonflyBatchFactory extends SpriteBatchFactory {
	public MechaDragonflyBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() { 
		return createSpriteBatch(POINT, MECHA_DRAGONFLY, 20, R.drawable.mechadragonfly, 2);
	}
}
