package obterix.spritelib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import unnamed.Animated;
import unnamed.GameObject;
import unnamed.Link;
import unnamed.Particle;

/**
 * A particle emitter. The game thread moves its particles (update(int)); the scheduler draws them
 * (update()). Particles start in the emit area around the origin (originX a fraction of the
 * logical width, originY a percentage of its height) with a random direction, and fade from the
 * start colour and size to the end ones over their life.
 */
public abstract class ParticleSys extends GameObject implements Animated {
	public enum Repeat { REPEAT_CONTINUOUSLY }

	/** Floats per particle in vertexBuffer: x, y, red, green, blue, alpha, size. */
	public static final int FLOATS_PER_PARTICLE = 7;

	/** REPEAT_CONTINUOUSLY re-emits dead particles; null emits each particle once. */
	protected Repeat repeatMode;
	protected int startSize, startSizeVariance, endSize, endSizeVariance;
	protected FloatBuffer vertexBuffer;

	private final boolean buffered;
	private final Random random = new Random();
	private Particle[] particles;
	private boolean emitted;
	private Link node;
	private float originX, originY, speed, speedVariance, acceleration, gravityX, gravityY;
	private int lifeFrames = 1, maxParticles, emitWidth, emitHeight, emitMode;
	private final float[] startColor = new float[4], startColorVariance = new float[4],
			endColor = new float[4], endColorVariance = new float[4];

	/** @param buffered whether the particles write into vertexBuffer, drawn at once */
	public ParticleSys(boolean buffered) {
		this.buffered = buffered;
	}

	protected abstract Particle createParticle();

	protected abstract Particle createParticleAt(int slot);

	/** Draws vertexBuffer. */
	protected abstract void enqueueParticles();

	protected void bindTexture() {
	}

	public final void setOriginX(float originX) { this.originX = originX; }
	public final void setOriginY(int originY) { this.originY = originY; }
	public final void setSpeed(float speed) { this.speed = speed; }
	public final void setSpeedVariance(float variance) { this.speedVariance = variance; }
	public final void setAcceleration(float acceleration) { this.acceleration = acceleration; }
	public final void setGravity(float x, float y) { gravityX = x; gravityY = y; }
	public final void setLifeFrames(int frames) { lifeFrames = Math.max(1, frames); }
	public final void setEmitWidth(int width) { emitWidth = width; }
	public final void setEmitHeight(int height) { emitHeight = height; }
	/** 0 emits in the whole area, any other mode on its edge. */
	public final void setEmitMode(int mode) { emitMode = mode; }
	public final void setStartColor(float r, float g, float b, float a) { set(startColor, r, g, b, a); }
	public final void setStartColorVariance(float r, float g, float b, float a) { set(startColorVariance, r, g, b, a); }
	public final void setEndColor(float r, float g, float b, float a) { set(endColor, r, g, b, a); }
	public final void setEndColorVariance(float r, float g, float b, float a) { set(endColorVariance, r, g, b, a); }

	private static void set(float[] c, float r, float g, float b, float a) {
		c[0] = r; c[1] = g; c[2] = b; c[3] = a;
	}

	public final void setMaxParticles(int max) {
		maxParticles = max;
		if (buffered) {
			vertexBuffer = ByteBuffer.allocateDirect(max * FLOATS_PER_PARTICLE * 4)
					.order(ByteOrder.nativeOrder()).asFloatBuffer();
		}
		particles = new Particle[max];
		for (int i = 0; i < max; i++) {
			particles[i] = buffered ? createParticleAt(i * FLOATS_PER_PARTICLE) : createParticle();
		}
		emitted = false;
	}

	private float vary(float value, float variance) {
		return value + (random.nextFloat() * 2 - 1) * variance;
	}

	private void emit(Particle p) {
		float w = emitWidth * (emitMode == 0 ? random.nextFloat() : (random.nextBoolean() ? 1 : 0));
		float h = emitHeight * (emitMode == 0 ? random.nextFloat() : random.nextFloat());
		float angle = (float) (random.nextFloat() * Math.PI * 2), v = vary(speed, speedVariance);
		float[] start = new float[4], end = new float[4];
		for (int i = 0; i < 4; i++) {
			start[i] = vary(startColor[i], startColorVariance[i]);
			end[i] = vary(endColor[i], endColorVariance[i]);
		}
		p.start(x + originX * GameViewGLES2.getInstance().getLogicalWidth() + w - emitWidth / 2f,
				y + originY * GameViewGLES2.getInstance().getLogicalHeight() / 100f + h - emitHeight / 2f,
				(float) Math.cos(angle) * v, (float) Math.sin(angle) * v, lifeFrames, start, end,
				vary(startSize, startSizeVariance), vary(endSize, endSizeVariance));
	}

	/** Moves every particle one frame and emits the dead ones again while emitting. */
	@Override
	public void update(int frameTime) {
		if (particles == null) {
			return;
		}
		boolean emitting = !emitted || repeatMode == Repeat.REPEAT_CONTINUOUSLY;
		int toEmit = emitted ? Math.max(1, maxParticles / lifeFrames) : maxParticles;
		for (Particle p : particles) {
			if (p.isAlive()) {
				p.advance(acceleration, gravityX, gravityY);
			} else if (emitting && toEmit > 0) {
				emit(p);
				toEmit--;
			}
		}
		emitted = true;
	}

	/** Draws the particles; called once a frame by the scheduler. */
	@Override
	protected void update() {
		if (particles != null) {
			bindTexture();
			if (buffered) {
				enqueueParticles();
			} else {
				for (Particle p : particles) {
					if (p.isAlive()) {
						p.draw();
					}
				}
			}
		}
		active = false;
	}

	@Override
	public boolean isActive2() {
		return true;
	}

	@Override
	public final void setNode(Link l) {
		node = l;
	}

	@Override
	public final Link getNode() {
		return node;
	}
}
