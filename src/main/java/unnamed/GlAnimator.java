package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import obterix.spritelib.GameViewGLES2;

/**
 * Draw a single frame using GLES
 */
final class GlAnimator implements FrameRenderer {
	private final AnimatedSprite owner;
	private float[] matrix = new float[16];
	private boolean matrixDirty;
	MeshState meshState;

	public GlAnimator(AnimatedSprite sprite) {
		owner = sprite;
		// The sprite's state and state2 are replaced by one MeshState, so activate and this
		// renderer share it.
		owner.state = new MeshState();
		meshState = (MeshState) owner.state;
		owner.state2 = meshState;
	}
		
	@Override
	public final void draw() {
		// Nothing is drawn until the frame meshes arrive, either from GlFrameTask or from the
		// group.
		if (meshState.meshes != null && meshState.needsUpdate) {
			VertexData frame = meshState.meshes[meshState.indices[meshState.count]];
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frame.handle);
			
			// Load matrix with frame rotation and scaling data
			GLES20.glUniformMatrix4fv(GameViewGLES2.getInstance().
				getShaderHandle(GameViewGLES2.alphaShader), 1, false, meshState.values, 0);

			// Delegate the draw call to the GL view
			GameViewGLES2.getInstance().
				drawAlphaBuffer(frame.buffer, meshState.alpha);
		}
	}
	
	@Override
	public final void resetAlpha() {
	}
	
	@Override
	public final void prepare() {
		if (matrixDirty) {
			// The matrix is cloned so a later pause cannot change values already handed to the
			// state.
			meshState.values = matrix.clone();
			meshState.valuesSet = true;
			matrixDirty = false;
		}
		
		// Update with a frame reference from master list, if not already present
		if (meshState.meshes == null && owner.isInGroup()) {
			meshState.meshes = owner.group.getTextures();
		}
	}
	
	/**
	 * Build a transform matrix with translation, rotation and scaling.
	 */
	@Override
	public final void pause() {
		// First, load an identity matrix, which can then be transformed
		Matrix.setIdentityM(matrix, 0);
		
		// Translate to the center to get an origin point, then rotate
		Matrix.translateM(matrix, 0,
			owner.getCenterX(), owner.getCenterY(), 0.0f);
		Matrix.rotateM(matrix, 0, owner.rotation, 0.0f, 0.0f, 1.0f);
		
		// Finally scale up to the sprite size
		Matrix.scaleM(matrix, 0, owner.width, owner.height, 1.0f);
		matrixDirty = true;
	}

	@Override
	public final void setFrames(final int bid, final int start, final int rows, final int count) {
		// GL loading is queued because it must run on the GL thread.
		TextureCache.getInstance().loadTexture(bid, rows);
		GameViewGLES2.getInstance().queueEvent(new GlFrameTask(this, bid, start, count));
	}
}
