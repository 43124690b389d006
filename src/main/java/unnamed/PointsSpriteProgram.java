package unnamed;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.R;

/** Point sprites: a_Data (x, y, size, alpha) and the frame a_FrameIndex of a u_U by u_V sheet. */
public final class PointsSpriteProgram extends GenericProgram {
	public final int uLoc;
	public final int vLoc;
	public final int frameVertIndexLoc;
	public final int dataLoc;

	public PointsSpriteProgram(GameViewGLES2 view) {
		super(view, R.raw.vpoints_sprite, R.raw.fpoints_sprite);
		uLoc = getUniformLocation("u_U");
		vLoc = getUniformLocation("u_V");
		frameVertIndexLoc = getAttribLocation("a_FrameIndex");
		dataLoc = getAttribLocation("a_Data");
	}
}
