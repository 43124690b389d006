/*
 * Holds a vertex handle and a direct native-order float buffer; copy builds a new instance with
 * the same cache and handle and its own buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class VertexData {

	public int handle;
	public FloatBuffer buffer;
	final TextureCache cache;

	public VertexData(TextureCache cache) {
		this.cache = cache;
	}

	public final VertexData copy() {
		final float[] data = new float[buffer.capacity()];
		final VertexData vd = new VertexData(cache); // returned copy.
		vd.handle = handle;
		((Buffer) buffer).position(0);
		buffer.get(data);
		vd.setData(data);
		return vd;
	}

	/* Convenience method. */
	void setData(float[] data_) {
		buffer = ByteBuffer.allocateDirect(data_.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		((Buffer) buffer.put(data_)).position(0);
	}

	@Override
	public final Object clone() {
		return copy();
	}
}
