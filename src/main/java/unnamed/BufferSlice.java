package unnamed;

import java.nio.FloatBuffer;

/**
 * Pairs a shared backing buffer with a start offset; neither is copied.
 */
public final class BufferSlice {
	FloatBuffer buffer;
	int offset;
	
	/**
	 * @param buffer	backing buffer
	 * @param offset	where to start the slice
	 */
	public BufferSlice(FloatBuffer buffer, int offset) {
		this.buffer = buffer;
		this.offset = offset;
	}
}
