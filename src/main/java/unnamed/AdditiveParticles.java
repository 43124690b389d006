package unnamed;

import android.opengl.GLES20;

public class AdditiveParticles extends TexturedParticles 
{
	@Override
	protected final void bindTexture() 
	{
		// The blend mode is switched before the particles are drawn; update restores standard
		// alpha blending once they are.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		super.bindTexture();
	}
	
	@Override
	protected final void update() 
	{
		super.update();
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
