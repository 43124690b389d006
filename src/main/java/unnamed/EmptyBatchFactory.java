package unnamed;

import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

/**
 * Empty batch: this factory supplies no batch at all.
 *
 */
public final class EmptyBatchFactory extends SpriteBatchFactory {
	/**
	 * Constructor
	 * 
	 * @param gles The GL rendering context
	 */
	public EmptyBatchFactory(GameViewGLES2 gles) {
		super(gles);
	}

	@Override
	public final Batch createBatch() {
		// Always null: callers of createBatch get no batch from this factory.
		return null;
	}

}
