package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** A set of four-element vectors laid out consecutively in memory. */
public final class VertexBuffer {
	public int capacity;
	public FloatBuffer buffer;
	
	/** @param capacity Buffer will contain four times this many floats. */
	public VertexBuffer(int capacity) {
		// Direct buffer in native byte order, with 16 bytes per vector. For example, capacity 10
		// allocates 160 bytes, or 40 floats.
		this.buffer = ByteBuffer.allocateDirect(capacity * 4 * (Float.SIZE / 8)).order
				(ByteOrder.nativeOrder()).asFloatBuffer();
	}

}
