package unnamed;

import java.nio.FloatBuffer;

/**
 * A sprite's one point in a TexturedBatch: its centre, size and alpha, then its frame index.
 */
public final class PointRenderer extends Quad {
	public PointRenderer(FloatBuffer vertices, int offset) {
		super(vertices, offset, 1, "f4,f1");
	}

	@Override
	public void visit(MeshState state) {
		write(state.values, state.indices != null ? state.indices[state.count] : 0, state.alpha);
	}

	@Override
	public void visit(PropertyState state) {
		write(state.values, state.index, state.alpha);
	}

	private void write(float[] matrix, int frame, int alpha) {
		if (matrix == null) {
			upload();
			return;
		}
		setFloatsInSlot(0, 0, new float[] { matrix[12], matrix[13], matrix[0], alpha / 255f });
		setFloatsInSlot(0, 1, new float[] { frame });
	}
}
