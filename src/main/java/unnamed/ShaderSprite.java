package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/**
 * A sprite drawn by its own fragment shader on the unit quad, moved to its centre and scaled to
 * its size; its uniformSetter sets the shader's own uniforms.
 */
public abstract class ShaderSprite extends Sprite {
	public UniformSetter uniformSetter;
	private final ShaderSource source;
	private final float[] modelMatrix = new float[16];
	private String[] uniformNames;
	private String[] attributeNames;

	public ShaderSprite(int fragmentShaderId) {
		source = new ShaderSource(R.raw.vtex, fragmentShaderId);
		Matrix.setIdentityM(modelMatrix, 0);
	}

	/** The names of the uniforms that the uniformSetter sets. */
	public final void setUniformNames(String[] names) {
		uniformNames = names;
	}

	/** The names of the attributes beyond the quad's own. */
	public final void setAttributeNames(String[] names) {
		attributeNames = names;
	}

	public final float[] getModelMatrix() {
		return modelMatrix;
	}

	@Override
	public void onUpdateFrame() {
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, getCenterX(), getCenterY(), 0);
		Matrix.scaleM(modelMatrix, 0, width, height, 1);
	}

	@Override
	public void draw() {
		if (!state.needsUpdate) {
			return;
		}
		GameViewGLES2 view = GameViewGLES2.getInstance();
		GenericProgram program = (GenericProgram) view.useShader(source);
		GLES20.glUniformMatrix4fv(program.getModelMatrixLocation(), 1, false, modelMatrix, 0);
		if (uniformSetter != null) {
			uniformSetter.bind(program);
		}
		view.drawQuadArray(program);
		if (uniformSetter != null) {
			uniformSetter.unbind(program);
		}
	}
}
