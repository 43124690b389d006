package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** Coloured points that show the bound texture. */
public final class PointsTexColProgram extends PointsColorProgram {
	public PointsTexColProgram(GameViewGLES2 view) {
		super(view, R.raw.fpoints_texcol);
	}
}
