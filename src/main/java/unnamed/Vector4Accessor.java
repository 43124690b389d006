package unnamed;

import java.nio.Buffer;
import java.nio.FloatBuffer;

/** Random access to one four-float vector of a VertexBuffer. */
public final class Vector4Accessor {
	private FloatBuffer buffer;
	private int index;
	
	/** Indices start at zero and increase with each 16 bytes. */
	public Vector4Accessor(VertexBuffer vertexBuffer, int index) {
		// Index 3 covers floats 12 to 15. The backing buffer is shared, not copied.
		buffer = vertexBuffer.buffer;
		this.index = index;
	}
	
	/**
	 * Leaves the buffer position just after the vector, so other users of the buffer must set it
	 * again.
	 */
	public final void set(float x, float y, float z, float w) {
		((Buffer)buffer).position(4 * index);
        buffer.put(new float[]{x, y, z, w});
	}
	
	public final float[] get() {
        float[] values = new float[4];
        ((Buffer)buffer).position(4 * index);
        buffer.get(values);
        return values;
	}
}
