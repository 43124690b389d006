/*
 * Builds the GL program for lines from its two raw shaders and looks up its single colour uniform.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** Lines in the uniform colour u_Color. */
public final class LinesProgram extends GenericProgram {
	public final int colorLoc;

	public LinesProgram(GameViewGLES2 view) {
		super(view, R.raw.vlines_ucol, R.raw.flines_ucol);
		colorLoc = getUniformLocation("u_Color");
	}
}
