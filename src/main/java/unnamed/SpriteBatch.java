package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import obterix.spritelib.GameViewGLES2;

public final class SpriteBatch extends Batch {

	public SpriteBatch(int n) {
		super(n);
		// The size is in bytes: n = 10 gives 4800 bytes, which is 1200 floats.
		this.vertices = ByteBuffer.allocateDirect(n * 4 * 120).
			order(ByteOrder.nativeOrder()).
			asFloatBuffer();
		
		// Six index slots per quad, matching fillSlots, which adds capacity * 6.
		this.indexStride = 6;
	}
	
	@Override
    protected final void update() {
        synchronized (this.vertices) {
            synchronized (this.usedSlots) {
                // A batch made during a frame can be drawn before TextureUploader sets its textures.
                if (this.textures != null && this.textures[0] != null) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0].handle);
                }
                GameViewGLES2.getInstance().drawQuads(this.vertices, this.indices);
                this.active = false;
            }
        }
    }
	
	@Override
	protected final void fillSlots() {
		// called from the super constructor, before indexStride is set
		for (int i=0; i<this.capacity * 6; i++) {
			this.freeSlots.add(i);
		}
	}

	@Override
	public final Quad createSlot() {
		// reserve a range of slots in the buffer and wrap it
		int offset = takeSlot();
		markRangeUsed(offset, this.indexStride);
		return new QuadRenderer(this.vertices, offset);
	}

}
