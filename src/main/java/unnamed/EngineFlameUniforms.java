/*
 * Feeds the engine flame shader on each bind. The flame's centre comes from the translation in its
 * model matrix, raised by half its height, and its width is randomised from currentSize so the
 * flame flickers.
 */
package unnamed;

import android.opengl.GLES20;

final class EngineFlameUniforms 
implements UniformSetter
{
	private EngineFlame flame;
	
	EngineFlameUniforms( EngineFlame flame ) 
	{ 
		this.flame = flame; 
	}
	
	@Override
	public final void bind( ShaderProgram program )
	{
		float[] matrix = flame.getModelMatrix();
		
		// In OpenGL's column-major 4x4 matrix, elements 12 and 13 hold the x and y translation.
		GLES20.glUniform2f( 
				program.getUniformLocation(
						"center"
				),
				matrix[12],
				matrix[13] - flame.getHeight() / 2
		);
		
		// A random value in [currentSize, 1.5 * currentSize); a currentSize of 15 gives values
		// from 15 up to 22.5.
		GLES20.glUniform1f( 
				program.getUniformLocation(
						"ball_width"
				),
				(float)(
						Math.random() * flame.currentSize * 0.5 + 
						flame.currentSize			
				) 
		);		
	}

	@Override
	public final void unbind( ShaderProgram program ) {}
}
