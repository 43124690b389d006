package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;

public class PathMover extends Mover {

	protected Path path;
	protected PathMeasure measure;
	/** Tangent [x, y] of the path at the last computed position. */
	protected float[] lastTangent;
	/** The settings that PathSequence keeps for each of its segments. */
	protected float offset;
	protected float delay;

	public PathMover(Path path) {
		setPath(path);
	}

	public PathMover(Path path, float speed_) {
		super(speed_);
		setPath(path);
	}

	public PathMover(Path path, float speed_, float accel) {
		super(speed_, accel);
		setPath(path);
	}

	public final void setOffset(float offset) {
		this.offset = offset;
	}

	public final void setDelay(float delay) {
		this.delay = delay;
	}

	protected final void setPath(Path path) {
		this.path = path;
		measure = new PathMeasure(path, false);
	}

	@Override
	public void saveState(Bundle b, String key) {
		super.saveState(b, key);
		// lastTangent is null until the first next().
		b.putFloatArray(key + "." + PathMover.class.getCanonicalName(), lastTangent);
	}

	@Override
	public int[] next() {
		int[] nextPoint = new int[2];
		float[] coords = new float[2];

		if(lastTangent == null) {
			lastTangent = new float[2];
		}
		// PathMeasure pins distance to 0..length, so past the end this keeps returning the end
		// point. The tangent goes into lastTangent.
		measure.getPosTan(distance, coords, lastTangent);

		nextPoint[0] = Math.round(coords[0]);
		nextPoint[1] = Math.round(coords[1]);
		// The point is taken before distance grows, so the first call returns the start of the
		// path.
		distance += speed;
		if(acceleration != 0) {
			setSpeed(speed + acceleration);
		}
		return nextPoint;
	}

	/**
	 * @return an integer corresponding to the length of this PathMover.
	 */
	public final int getLength() {
		// Truncated to an int, so a length of 10.9 gives 10.
		return (int)measure.getLength();
	}

	public final float[] getLastTangent() {
		return lastTangent;
	}

	/** Angle of the last tangent in degrees, from -180 to 180. */
	public final float getAngleDeg() {
		final float[] tangent = lastTangent;
		// The tangent from getPosTan has unit length, so acos of x gives the angle and the sign of
		// y picks the side. This needs one next() first.
		float angle = (float)Math.acos(tangent[0]);
		angle = (tangent[1] < 0) ? angle * -1 : angle;
		return (float)(angle * 180 / Math.PI);
	}
}
