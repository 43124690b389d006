/*
 * Supplies the sprite batch for ball shots. createBatch calls the inherited createSpriteBatch with
 * the POINT batch type, the BALL_SHOT sprite type, 300 and the ball_shot drawable.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.BALL_SHOT;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.POINT;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class BallShotBatchFactory extends SpriteBatchFactory {
	public BallShotBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() { 
		return createSpriteBatch(POINT, BALL_SHOT, 300, R.drawable.ball_shot);
	}
}
