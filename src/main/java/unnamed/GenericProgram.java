package unnamed;

import obterix.spritelib.GameViewGLES2;

/** A program drawing the unit quad (attribute a_Position) moved by the model matrix u_MMatrix. */
public class GenericProgram extends ShaderProgram {
	private final int positionLocation;
	private final int modelMatrixLocation;

	public GenericProgram(GameViewGLES2 view, int vertexShaderId, int fragmentShaderId) {
		super(vertexShaderId, fragmentShaderId);
		positionLocation = getAttribLocation("a_Position");
		modelMatrixLocation = getUniformLocation("u_MMatrix");
	}

	public final int getPositionLocation() {
		return positionLocation;
	}

	public final int getModelMatrixLocation() {
		return modelMatrixLocation;
	}
}
