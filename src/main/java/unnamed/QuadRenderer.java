package unnamed;

import java.nio.FloatBuffer;

/**
 * A sprite's six vertices in a SpriteBatch: per vertex its corner, texture coordinates and alpha,
 * then the four columns of its model matrix.
 */
public final class QuadRenderer extends Quad {
	public QuadRenderer(FloatBuffer vertices, int offset) {
		super(vertices, offset, 6, "f4,f4,f4,f4,f4");
	}

	@Override
	public void visit(MeshState state) {
		write(state.values, state.meshes != null ? state.meshes[state.indices[state.count]] : null, state.alpha);
	}

	@Override
	public void visit(PropertyState state) {
		write(state.values, state.mesh, state.alpha);
	}

	private void write(float[] matrix, VertexData frame, int alpha) {
		if (matrix == null || frame == null) {
			upload();
			return;
		}
		for (int column = 0; column < 4; column++) {
			setFloats(column + 1, matrix, 0, column * 4, 4);
		}
		for (int corner = 0; corner < 6; corner++) {
			setFloatsInSlot(corner, 0, new float[] { corner, frame.buffer.get(corner * 2),
					frame.buffer.get(corner * 2 + 1), alpha / 255f });
		}
	}
}
