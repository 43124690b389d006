/*
 * Holds an RGB triple and writes it to the shader's "color" uniform when apply is called with a
 * program.
 */
package unnamed;

import android.opengl.GLES20;

public class ColorUniform {
	public final float[] color;

	public ColorUniform(StarField starField, float[] color) {
		this.color = color;
	}

	public void apply(ShaderProgram shaderProgram) {
		GLES20.glUniform3f(shaderProgram.getUniformLocation("color"), this.color[0], this.color[1], this.color[2]);
	}
}
