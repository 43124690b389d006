/*
 * Batch whose vertices carry the caller's fields plus four fields it appends, and which is drawn
 * with a shader built from a fixed vertex source and the given fragment source. The constructor
 * builds the vertex format and sizes the buffer. The first update creates the program, registers
 * its uniforms and attributes and applies the color, then every update draws.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

public final class ShaderBatch extends Batch {
    
	private FrameSpec vertexFormat;
	public String[] uniformNames;
	public String[] attributeNames;
	private ShaderSource programSource;
	public ColorUniform uniformSetter;
	public GLProgram shaderProgram;

	public ShaderBatch(int capacity, int fragmentShaderId, String fmt, String...fields) {
		super(capacity);
		this.programSource = new ShaderSource(R.raw.vquads_shader, fragmentShaderId);
		// The four extra slots receive the appended field names after the caller's fields.
		String[] correctedFields = new String[4 + fields.length];
		
		// original fields
		int f = 0;
		while (f < fields.length) {
			correctedFields[f] = fields[f];
			f++;
		}
		
		// identifier field
		correctedFields[f] = "index";
        correctedFields[f + 1] = "M0";
        correctedFields[f + 2] = "M1";
        correctedFields[f + 3] = "M3";
		
		// format string includes all vertex attributes
		vertexFormat = new FrameSpec(fmt + ",f1,f4,f4,f4", correctedFields);
		// Six vertices per quad at totalBytes bytes each; a capacity of 10 reserves 60 vertices.
		this.vertices = ByteBuffer.allocateDirect(capacity * 6 * vertexFormat.totalBytes). // 6 vertices per quad
				order(ByteOrder.nativeOrder()).
				asFloatBuffer();
		this.indexStride = 6;
	}

    @Override
    protected final void update() {
        synchronized (this.vertices) {
            synchronized (this.usedSlots) {
                if (this.textures != null) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0].handle);
                }
                // The program is built once on the first draw, so uniformNames and uniformSetter
                // must be set before then to take effect.
                if (this.shaderProgram == null) {
                    this.shaderProgram = (GLProgram) GameViewGLES2.getInstance().useShader(programSource);
                    int i = 0;
                    if (this.uniformNames != null) {
                        String[] names = this.uniformNames;
                        int n = names.length;
                        while (i < n) {
                            String uniform = names[i];
                            this.shaderProgram.addUniform(uniform);
                            ++i;
                        }
                    }
                    this.shaderProgram.addAttribute("index");
                    this.shaderProgram.addAttribute("M0");
                    this.shaderProgram.addAttribute("M1");
                    this.shaderProgram.addAttribute("M3");
                    if (this.uniformSetter != null) {
                        this.uniformSetter.apply(this.shaderProgram);
                    }
                }
                GameViewGLES2.getInstance().drawWithAttributes(programSource, this.vertices, this.indices, this.vertexFormat);
                // Clearing active means the batch is drawn again only after it is reactivated.
                this.active = false;
            }
        }
    }
	
	@Override
	protected final void fillSlots() {
		// called from the super constructor, before indexStride is set
		for (int i=0; i<this.capacity * 6; i++) {
			// One slot per vertex, so capacity quads give capacity * 6 slots.
			this.freeSlots.add(i);
		}
	}

	@Override
	public final Quad createSlot() {
		// reserve a range of slots in the buffer and wrap it
		int offset = takeSlot();
		markRangeUsed(offset, this.indexStride);
		// The quad covers indexStride vertices starting at the reserved offset.
		return new ShaderQuad(this.vertices, offset, this.vertexFormat);
	}

}
