package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Moves a point along a course: each next() returns the following position. Speed grows by
 * acceleration each step, up to the maximum speed when one is set.
 */
public abstract class Mover {
	/** The movers saved by key, which restoreState hands back. */
	private static final HashMap<String, Mover> saved = new HashMap<String, Mover>();

	protected float speed;
	protected float acceleration;
	protected float distance;
	public float initialSpeed;
	private float maxSpeed;

	public Mover() {
	}

	public Mover(float speed) {
		this(speed, 0);
	}

	public Mover(float speed, float acceleration) {
		this.initialSpeed = speed;
		this.acceleration = acceleration;
		setSpeed(speed);
	}

	public abstract int[] next();

	public void setSpeed(float speed) {
		this.speed = maxSpeed > 0 ? Math.min(speed, maxSpeed) : speed;
	}

	public final void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
		setSpeed(speed);
	}

	public final void setDistance(int distance) {
		this.distance = distance;
	}

	/** Saves the mover under key; restoreState with that key gives it back. */
	public void saveState(Bundle b, String key) {
		b.putFloatArray(key + "." + Mover.class.getCanonicalName(),
				new float[] { speed, acceleration, distance, initialSpeed, maxSpeed });
		synchronized (saved) {
			saved.put(key, this);
		}
	}

	public static Mover restoreState(Bundle b, String key) {
		float[] data = b.getFloatArray(key + "." + Mover.class.getCanonicalName());
		Mover mover;
		synchronized (saved) {
			mover = saved.remove(key);
		}
		if (mover != null && data != null) {
			mover.acceleration = data[1];
			mover.distance = data[2];
			mover.initialSpeed = data[3];
			mover.maxSpeed = data[4];
			mover.setSpeed(data[0]);
		}
		return mover;
	}
}
