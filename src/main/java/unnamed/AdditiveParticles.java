package unnamed;

import android.opengl.GLES20;

public class AdditiveParticles extends TexturedParticles 
{
	@Override
	protected final void bindTexture() 
	{
		// The blend mode is switched for the base bind only, then restored to standard alpha
		// blending.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		super.bindTexture();
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
