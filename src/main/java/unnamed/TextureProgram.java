/*
 * Builds a textured-quad program on the shared texture vertex shader; the public constructor uses
 * the plain texture fragment shader, and subclasses pass their own.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** The textured quad: texture coordinates in the attribute a_TexCoord. */
public class TextureProgram extends GenericProgram {
	private final int texCoordsLocation;

	public TextureProgram(GameViewGLES2 view) {
		this(view, R.raw.ftex);
	}

	protected TextureProgram(GameViewGLES2 view, int fragmentShaderId) {
		super(view, R.raw.vtex, fragmentShaderId);
		texCoordsLocation = getAttribLocation("a_TexCoord");
	}

	public final int getTexCoordsLocation() {
		return texCoordsLocation;
	}
}
