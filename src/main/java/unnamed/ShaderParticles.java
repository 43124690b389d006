package unnamed;

import android.opengl.GLES20;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.ParticleSys;

/**
 * A particle that loads its transformation matrix and color into the shader.
 * 
 * @see obterix.spritelib.ParticleSys
 *
 */
public final class ShaderParticles extends Particle {
	
	public ShaderParticles(ParticleSys sys)
	{
		super(sys);
	}
	
	public ShaderParticles(ParticleSys sys, BufferSlice slice) 
	{
		super(sys, slice);
	}
	
	/**
	 * Load transformation matrix handle and color to shader.
	 */
	@Override
	protected final void applyShaderState()
	{
		// Sends one 4x4 matrix. Transpose must stay false, since OpenGL ES 2.0 rejects true.
		GLES20.glUniformMatrix4fv(GameViewGLES2.getInstance().getShaderHandle(GameViewGLES2.texColorShader) , 1, false, this.transform.matrix, 0);
		// RGB comes from the transform, but alpha is the particle's own value rather than
		// color[3].
		GameViewGLES2.getInstance().drawTintedQuad(new float[] { this.transform.color[0] , this.transform.color[1] , this.transform.color[2] , this.alpha });
		// Cleared only after both the matrix and the color have been sent.
		this.dirty = false;
	} 
}
