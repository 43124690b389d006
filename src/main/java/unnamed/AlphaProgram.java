package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** The textured quad faded by the uniform u_Alpha. */
public final class AlphaProgram extends TextureProgram {
	public final int alphaLoc;

	public AlphaProgram(GameViewGLES2 view) {
		super(view, R.raw.ftex_alpha);
		alphaLoc = getUniformLocation("u_Alpha");
	}
}
