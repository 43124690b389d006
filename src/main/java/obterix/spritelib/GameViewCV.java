package obterix.spritelib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceView;

/**
 * The canvas-drawn view (renderer BMAP_CV). The game's layout holds GameViewGLES2, so only the
 * canvas renderers refer to this one.
 */
public class GameViewCV extends SurfaceView {
	private static GameViewCV instance;
	private Canvas canvas;

	public GameViewCV(Context context) {
		super(context);
		GameView.renderer = GameView.Renderer.BMAP_CV;
		instance = this;
	}

	public static GameViewCV getInstance() {
		return instance;
	}

	/** The canvas of the frame being drawn. */
	public Canvas getCanvas() {
		return canvas;
	}
}
