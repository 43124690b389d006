package unnamed;

import java.nio.Buffer;
import java.nio.FloatBuffer;

/**
 * Represents a portion of a vertex buffer with readily available methods for quickly modifying
 * data stored in a sub-section of the buffer.
 *
 * Note that many low-level methods in this class will push the buffer's position to discrete values.
 * If you intend to read/write the float buffer outside of what this class provides, you need to
 * reset the position yourself, i.e. call ((Buffer)buffer).position(0) to rewind the buffer.
 */
public class VertexBufferView {
	protected boolean dirty;
	protected FloatBuffer buffer;
	/**
	 * Counted in vertices, not floats. Float positions are (offset + vertex) * layout.totalWidth.
	 */
	protected int offset;
	/** Number of vertices in this view. */
	private int count;
	/** The attributes we store. */
	private FrameSpec layout;
	/** Number of floats covered by this view. */
	private int stride;
	/** Used to invalidate the whole sub-buffer. */
	private float[] scratch;

	/**
	 * @param specString	an attribute specification string, parsed by FrameSpec.
	 * @param count			the number of vertex specs that will fit in this buffer.
	 */
	public VertexBufferView(FloatBuffer buffer, int offset, int count, String specString) {
		this(buffer, offset, count, new FrameSpec(specString));
	}

	public VertexBufferView(FloatBuffer buffer, int offset, int count, FrameSpec frameSpec) {
		this.buffer = buffer;
		this.offset = offset;
		this.count = count;
		this.layout = frameSpec;
		// For example, 4 vertices of a 9-float layout cover 36 floats.
		this.stride = count * layout.totalWidth;
	}
	
	/**
	 * Overwrites this view's region of the buffer with the scratch data and marks it dirty.
	 */
	public final void upload() {
        // scratch is private and filled nowhere in this class, so the view's region is overwritten
        // with zeros. The buffer position is left at the region's end.
        if (null == scratch) {
            scratch = new float[stride];
        }

		((Buffer)buffer).position(offset * layout.totalWidth);
        buffer.put(scratch);
        dirty = true;
	}

	public final void setFloat(int idxAttrib, float v) {
		setFloat(idxAttrib, v, 0);
	}

	/**
	 * Writes the same value into one component of an attribute for every vertex in the view.
	 * idxElement picks the component, for example 2 for the third float.
	 */
	public final void setFloat(int idxAttrib, float v, int idxElement) {
        int[] offsets = this.layout.frameOffsets;
        for (int i = 0; i < count; i++) {
            ((Buffer)buffer).position((offset + i) * layout.totalWidth + offsets[idxAttrib] + idxElement);
            buffer.put(v);
        }
	}

	public final void setFloatsInSlot(int idx, int attrIndex, float[] data) {
		int[] offsets = layout.frameOffsets;
		FloatBuffer target = buffer;
		int i = (offset + idx) * layout.totalWidth;
		i = offsets[attrIndex] + i;
		((Buffer)target).position(i);
		buffer.put(data);
	}

	public final void setFloats(int idxAttrib, float[] values) {
		setFloats(idxAttrib, values, 0);
	}
	
	public final void setFloats(int idxAttrib, float[] values, int idxElement) {
		setFloats(idxAttrib, values, idxElement, 0, values.length);
	}
	
	/**
	 * Copies the same slice data[offset, offset + count) into every vertex. The offset parameter
	 * shadows the field, so the view start is this.offset. put throws BufferOverflowException past
	 * the buffer's limit.
	 */
	public final void setFloats(int attr, float[] data, int attrIndex, int offset, int count) {

		int[] offsets = layout.frameOffsets;

		for (int i = 0; i < this.count; i++) {
            FloatBuffer target = buffer;
            int j = (this.offset + i) * layout.totalWidth;
            j = offsets[attr] + j + attrIndex;
            ((Buffer)target).position(j);
            buffer.put(data, offset, count);
		}
	}

	public final int getOffset() {
		return offset;
	}

	/**
	 * values[i] goes to the first component of the attribute in vertex i, so values needs at least
	 * count entries.
	 */
	public final void setFloatsAt(int idxAttrib, float... values) {
		int[] offsets = layout.frameOffsets;

		for (int i = 0; i < count; i++) {
            ((Buffer)buffer).position((offset + i) * layout.totalWidth + offsets[idxAttrib]);
            buffer.put(values[i]);
		}
	}

	public final int getAttributeCount() {
		return layout.frameCount;
	}

	/**
	 * Reads every attribute of every vertex back from the buffer, which moves its position.
	 * Produces one line per vertex.
	 */
	public String toString() {
		String[] attrNames = layout.rawNames;

        float[][][] data = new float[count][][];

        for (int i = 0; i < data.length; i++) {
            int[] popCounts = layout.frameWidths;
            int[] offsets = layout.frameOffsets;
            float[][] attributes = new float[layout.frameCount][];

            for (int j = 0; j < attributes.length; j++) {
                int popCount = popCounts[j];

                attributes[j] = new float[popCount];
                ((Buffer)buffer).position((offset +i) * layout.totalWidth + offsets[j]);
                buffer.get(attributes[j]);
            }
            data[i] = attributes;
		}

		String result = "";

		for (int i = 0; i < data.length; i++) {
			result = result + "vtex " + i + " =>";

			for (int j = 0; j < data[i].length; j++) {
			    result = result + attrNames[j] + " : ";

			    for (int k = 0; k < data[i][j].length; k++) {
					result = result + data[i][j][k];

					if (k < data[i][j].length - 1) {
						result = result + ", ";
					}
				}

				if (j < data[i].length - 1) {
                    result = result + " / ";
                }
			}
			result = result + "\n";
		}
		return result;
	}
}
