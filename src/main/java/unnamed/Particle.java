package unnamed;

import android.opengl.Matrix;

import obterix.spritelib.ParticleSys;

/**
 * One particle of a ParticleSys. It moves with its speed, and its colour and size go from the
 * start to the end values over its life. A particle with a slice writes itself into the system's
 * buffer; one without keeps its transform and draws itself with applyShaderState.
 */
public abstract class Particle {
	/** The model matrix and colour that applyShaderState sends. */
	public static final class Transform {
		public final float[] matrix = new float[16];
		public final float[] color = new float[4];
	}

	protected final Transform transform = new Transform();
	protected float alpha;
	protected boolean dirty;
	private final BufferSlice slice;
	private float x, y, vx, vy, startSize, endSize;
	private float[] startColor, endColor;
	private int age, life;

	public Particle(ParticleSys sys) {
		this(sys, null);
	}

	public Particle(ParticleSys sys, BufferSlice slice) {
		this.slice = slice;
	}

	protected abstract void applyShaderState();

	public final boolean isAlive() {
		return age < life;
	}

	public final void start(float x, float y, float vx, float vy, int life, float[] startColor,
			float[] endColor, float startSize, float endSize) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.life = life;
		this.age = 0;
		this.startColor = startColor;
		this.endColor = endColor;
		this.startSize = startSize;
		this.endSize = endSize;
		write();
	}

	/** One frame: the speed grows by acceleration along its direction, and by gravity. */
	public final void advance(float acceleration, float gravityX, float gravityY) {
		float speed = (float) Math.hypot(vx, vy);
		if (speed > 0) {
			float k = Math.max(0, speed + acceleration) / speed;
			vx *= k;
			vy *= k;
		}
		vx += gravityX;
		vy += gravityY;
		x += vx;
		y += vy;
		age++;
		write();
	}

	public final void draw() {
		applyShaderState();
	}

	private void write() {
		float t = life > 0 ? Math.min(1f, (float) age / life) : 1f;
		float size = isAlive() ? startSize + (endSize - startSize) * t : 0;
		for (int i = 0; i < 4; i++) {
			transform.color[i] = startColor[i] + (endColor[i] - startColor[i]) * t;
		}
		alpha = transform.color[3];
		if (slice != null) {
			slice.buffer.position(slice.offset);
			slice.buffer.put(new float[] { x, y, transform.color[0], transform.color[1],
					transform.color[2], alpha, size });
		} else {
			Matrix.setIdentityM(transform.matrix, 0);
			Matrix.translateM(transform.matrix, 0, x, y, 0);
			Matrix.scaleM(transform.matrix, 0, size, size, 1);
			dirty = true;
		}
	}
}
