/*
 * Static background of coloured points. The public constructor sizes the field to the logical
 * screen and fills a seven-float record per particle: a random x and y inside the field, the RGBA
 * colour and a constant 1.0. It copies the records once into a native-order direct buffer, and
 * each update() draws that whole buffer as colour points. Nothing moves the points afterwards.
 */
package unnamed;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import obterix.spritelib.GameViewGLES2;

public final class ParticleField extends Sprite {

	private final int particleCount;
	private int vertexCount = 7;
	private float[] vertexData;

	private float[] modelMatrix = new float[16];
	private FloatBuffer vertexBuffer;

	private float[] color = {0.0f, 0.0f, 1.0f, 0.5f};


	private ParticleField(
			float fieldWidth, float fieldHeight, float offsetX, float offsetY, int particleCount) {
		super(GameViewGLES2.getInstance().getContext());

		state = new ObjectState();
		setDepth(-2);
		setWidth((int)fieldWidth);
		setHeight((int)fieldHeight);
		setX(0.0f);
		setY(0.0f);

		this.particleCount = particleCount;
		vertexData = new float[this.particleCount * vertexCount];

	}

	public ParticleField(float brightness, int density) {
		this(GameViewGLES2.getInstance().getLogicalWidth(),
				GameViewGLES2.getInstance().getLogicalHeight(),
				0.0f, 0.0f, density);

		// Example: brightness 0.25 gives sprite alpha 63 (255 × 0.25 = 63.75, truncated), and the
		// line below gives colour alpha 0.25.
		super.setAlphaValue((int)(255.0f * brightness));
		color[3] = brightness;

		Matrix.setIdentityM(modelMatrix, 0);

		// each particle: position (2), color (4) and one extra attribute
		for(int i = 0; i < particleCount; i++) {

			// Both constructors leave x and y at zero, so points fall uniformly across the whole
			// logical screen.
			vertexData[i * vertexCount] = (float)Math.random() * width + x;
			vertexData[i * vertexCount + 1] = (float)Math.random() * height + y;

			for(int j = 0; j < 4; j++)
				vertexData[i * vertexCount + 2 + j] = color[j];

			vertexData[i * vertexCount + 2 + 4] = 1.0f;
		}

		// allocate native memory to put this into
		if(vertexBuffer == null) {
			// Four bytes per float: density 3000 gives 21000 floats, 84000 bytes. Native byte
			// order lets GL read the buffer as is.
			vertexBuffer = ByteBuffer.allocateDirect(vertexData.length*4).
					order(ByteOrder.nativeOrder()).
					asFloatBuffer();

			// Colours are fixed here; later setAlphaValue calls change color[] but not this
			// already filled buffer.
			vertexBuffer.put(vertexData);
		}
	}


	@Override
	public final void onUpdateFrame() {}

	@Override
	public final void update() {
		// Draws the prebuilt buffer every frame; no vertex data is recomputed.
		GameViewGLES2.getInstance().drawColorPoints(vertexBuffer);

		super.update();
	}

	@Override
	public final void update(int deltaTime) throws GameException {
		super.update(deltaTime);
	}

	@Override
	public final void setAlphaValue(int alpha) {
		super.setAlphaValue(alpha);

		color[3] = this.alpha / 255;
	}

	/** Not saved: the level's stage builds it again. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
