package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import obterix.spritelib.GameViewGLES2;

public final class TexturedBatch extends Batch {

	public TexturedBatch(int capacity) {
		super(capacity);
		// The size is in bytes: capacity 100 gives 2000 bytes, which is 500 floats.
		this.vertices = ByteBuffer.allocateDirect(this.capacity * 4 * 5).
			order(ByteOrder.nativeOrder()).
			asFloatBuffer();
		
		// One index per slot, matching fillSlots, which adds capacity slots.
		this.indexStride = 1;
	}
	
	@Override
	protected final void update() {
		synchronized (this.vertices) {
			synchronized (this.usedSlots) {
				// A batch made during a frame can be drawn before TextureUploader sets its textures.
				if (this.textures != null && this.textures[0] != null) {
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0].handle);
				}
				GameViewGLES2.getInstance().drawSpriteFrames(this.vertices, frameCount, startRow, this.indices);
				this.active = false;
			}
		}
	}
	
	@Override
	protected final void fillSlots() {
		for (int i=0; i<this.capacity; i++) {
			this.freeSlots.add(i);
		}
	}

	@Override
	public final Quad createSlot() {
		// reserve a slot in the buffer and wrap it
		int offset = takeSlot();
		markSlotUsed(offset);
		return new PointRenderer(this.vertices, offset);
	}

}
