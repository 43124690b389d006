/*
 * Base type for a view over a run of vertices in a shared float buffer, which subclasses extend to
 * react to mesh and property state visits.
 */
package unnamed;

import java.nio.FloatBuffer;

public abstract class Quad extends VertexBufferView {

	public Quad(FloatBuffer vertices, int offset, int vertexCount, String baseFormat) {
		super(vertices, offset, vertexCount, baseFormat);
	}
	
	public Quad(FloatBuffer vertices, int offset, int vertexCount, FrameSpec frameFormat) {
		super(vertices, offset, 6, frameFormat);
	}

	public abstract void visit(MeshState state);
	public abstract void visit(PropertyState state);
}
