/*
 * Supplies the quick ball ship batch. createBatch calls the inherited createSpriteBatch with QUAD,
 * the QUICK_BALL_SHIP sprite type, 20 and the quickball drawable.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.QUICK_BALL_SHIP;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.QUAD;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class QuickBallShipBatchFactory extends SpriteBatchFactory {
	public QuickBallShipBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() {
		return createSpriteBatch(QUAD, QUICK_BALL_SHIP, 20, R.drawable.quickball);
	}
}
