/*
 * Builds a point program on the shared point vertex shader with a chosen fragment shader, then
 * looks up the colour and size attributes; subclasses pass their own fragment shader.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** Points with a colour (a_Color) and a size (a_PointSize) each. */
public class PointsColorProgram extends GenericProgram {
	public final int colorLoc;
	public final int pointSizeLoc;

	public PointsColorProgram(GameViewGLES2 view) {
		this(view, R.raw.fpoints_col);
	}

	protected PointsColorProgram(GameViewGLES2 view, int fragmentShaderId) {
		super(view, R.raw.vpoints_texcol, fragmentShaderId);
		colorLoc = getAttribLocation("a_Color");
		pointSizeLoc = getAttribLocation("a_PointSize");
	}
}
