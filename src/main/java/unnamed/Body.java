package unnamed;

import android.opengl.Matrix;

import obterix.spritelib.GameView;

/**
 * A sprite drawn as one quad of a ShaderBatch. Its transform is the unit quad moved to its centre
 * and scaled to its size; activate writes it into the sprite's slot, after the attributes that
 * its kinds write there.
 */
public abstract class Body extends Sprite {
	protected final float[] transform = new float[16];

	public Body(ShaderBatch batch) {
		super(GameView.getGameContext().getContext(), batch);
		Matrix.setIdentityM(transform, 0);
	}

	@Override
	public void onUpdateFrame() {
		Matrix.setIdentityM(transform, 0);
		Matrix.translateM(transform, 0, getCenterX(), getCenterY(), 0);
		Matrix.scaleM(transform, 0, width, height, 1);
	}

	@Override
	public void activate() {
		super.activate();
		if (isLinked() && shape == null) {
			setShape(group.createSlot());
		}
		if (shape != null) {
			// The last three attributes are the matrix columns M0, M1 and M3.
			final int m0 = shape.getAttributeCount() - 3;
			shape.setFloats(m0, transform, 0, 0, 4);
			shape.setFloats(m0 + 1, transform, 0, 4, 4);
			shape.setFloats(m0 + 2, transform, 0, 12, 4);
			shape.upload();
		}
	}
}
