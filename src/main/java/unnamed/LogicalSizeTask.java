package unnamed;

import android.opengl.Matrix;

import obterix.spritelib.GameViewGLES2;

/**
 * Runs on the GL thread: fits the logical area on the surface, centred, and sets the view's offset
 * and scale (surface = logical * scale + offset) and its MVP matrix to match.
 */
public final class LogicalSizeTask implements Runnable {
	private final GameViewGLES2 view;
	private final float width, height;
	private final boolean keepAspectRatio;

	public LogicalSizeTask(GameViewGLES2 view, float width, float height, boolean keepAspectRatio) {
		this.view = view;
		this.width = width;
		this.height = height;
		this.keepAspectRatio = keepAspectRatio;
	}

	@Override
	public void run() {
		int surfaceWidth = GameViewGLES2.getSurfaceWidth(view), surfaceHeight = GameViewGLES2.getSurfaceHeight(view);
		float scaleX = surfaceWidth / width, scaleY = surfaceHeight / height;
		if (keepAspectRatio) {
			scaleX = scaleY = Math.min(scaleX, scaleY);
		}
		view.scaleX = scaleX;
		view.scaleY = scaleY;
		view.offsetX = (surfaceWidth - width * scaleX) / 2;
		view.offsetY = (surfaceHeight - height * scaleY) / 2;

		float[] model = new float[16], viewModel = new float[16];
		Matrix.setIdentityM(model, 0);
		Matrix.translateM(model, 0, view.offsetX, view.offsetY, 0);
		Matrix.scaleM(model, 0, scaleX, scaleY, 1);
		Matrix.multiplyMM(viewModel, 0, GameViewGLES2.getViewMatrix(view), 0, model, 0);
		Matrix.multiplyMM(GameViewGLES2.getMvpMatrix(view), 0, GameViewGLES2.getProjectionMatrix(view), 0, viewModel, 0);
	}
}
