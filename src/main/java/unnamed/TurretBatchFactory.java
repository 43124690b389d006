/*
 * Supplies a turret batch whose drawable depends on turretIndex. The id is turret_1c plus
 * turretIndex − 1, so index 1 gives turret_1c and index 3 gives the id two past it.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.TURRET;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.QUAD;

import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class TurretBatchFactory extends SpriteBatchFactory {

	private int turretIndex;
	public TurretBatchFactory(GameViewGLES2 gles, int turretIndex) {
		super(gles);
		this.turretIndex = turretIndex;
	}

	@Override
	public final Batch createBatch() { 
		return createSpriteBatch(QUAD, TURRET, 50, R.drawable.turret_1c + turretIndex - 1);
	}
}
