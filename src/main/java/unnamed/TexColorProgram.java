package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** The textured quad tinted by the uniform u_Color. */
public final class TexColorProgram extends TextureProgram {
	public final int colorLoc;

	public TexColorProgram(GameViewGLES2 view) {
		super(view, R.raw.ftex_col);
		colorLoc = getUniformLocation("u_Color");
	}
}
