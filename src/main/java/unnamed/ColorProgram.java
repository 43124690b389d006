package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** The quad in the flat colour u_Color. */
public final class ColorProgram extends GenericProgram {
	public final int colorLoc;

	public ColorProgram(GameViewGLES2 view) {
		super(view, R.raw.vtex, R.raw.fcol);
		colorLoc = getUniformLocation("u_Color");
	}
}
