/*
 * Builds the instanced quad program and looks up its corner uniform, its per-quad data attribute
 * and the four attributes that carry a quad's model matrix.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** Instanced quads: u_QuadVertices holds the corners, a_Data and a_M0..a_M3 each quad. */
public final class QuadSpriteProgram extends GenericProgram {
	public final int quadVerticesLoc;
	public final int dataLoc;
	public final int[] modelMatrixLocs = new int[4];

	public QuadSpriteProgram(GameViewGLES2 view) {
		super(view, R.raw.vquads_sprite, R.raw.fquads_sprite);
		quadVerticesLoc = getUniformLocation("u_QuadVertices");
		dataLoc = getAttribLocation("a_Data");
		// Fills the locations of a_M0 through a_M3 in index order.
		for (int i = 0; i < modelMatrixLocs.length; i++) {
			modelMatrixLocs[i] = getAttribLocation("a_M" + i);
		}
	}
}
