package obterix.spritelib;

import unnamed.GameContext;

/**
 * Holds the game's current view and the kind of renderer that draws it.
 */
public final class GameView {
	public enum Renderer { GLES2, BMAP_CV }

	/** Set by the view that the activity creates. */
	public static Renderer renderer;

	private GameView() {
	}

	/** The current view; null before the activity has created it. */
	public static GameContext getGameContext() {
		return GameViewGLES2.getInstance();
	}
}
