package unnamed;

import android.os.Bundle;

/** Moves back and forth along two vectors A and B: first in the
 *  direction of A for the length of A, then in the direction of B
 *  for the length of B, and so on.
 */
public class ParametricMover extends Mover {

	private float x, y;
	private float[] stepA, stepB; // steps for x, y
	private float lengthA, lengthB;
	private float[] dirA, dirB;
	private int phase;
	private float remaining; // keep track of how much distance left for this phase

	public ParametricMover(float speed_, int x, int y, float[] A, float[] B) {
		super(speed_);
		this.x = x;
		this.y = y;
		lengthA = Geometry.length(A[0], A[1]);
		lengthB = Geometry.length(B[0], B[1]);
		// If either direction is null, updateSteps leaves both steps at zero and the mover stands
		// still.
		dirA = Geometry.direction(A[0], A[1], lengthA);
		dirB = Geometry.direction(B[0], B[1], lengthB);
		updateSteps();
		remaining = lengthA;
	}

	/** Recomputes the steps per frame from the directions and the speed. */
	private void updateSteps() {
		stepA = new float[2];
		stepB = new float[2];
		if(dirA == null || dirB == null)
			return;
		stepA[0] = dirA[0] * speed;
		stepB[0] = dirB[0] * speed;
		stepA[1] = dirA[1] * speed;
		stepB[1] = dirB[1] * speed;
	}

	@Override
	public final void setSpeed(float speedIn) {
		super.setSpeed(speedIn);
		// Steps depend on speed, so they are rebuilt on every speed change, including each
		// acceleration step.
		updateSteps();
	}

	@Override
	public final void saveState(Bundle b, final String key) {
		super.saveState(b, key);
		final float[] params = {
				x, y, 		// current point
				lengthA,
				lengthB,
				remaining,	// distance left in current phase
				phase,		// current phase
				dirA != null ? dirA[0] : 0,	// direction vector for A, 0 for a zero A
				dirA != null ? dirA[1] : 0,
				dirB != null ? dirB[0] : 0,	// direction vector for B, 0 for a zero B
				dirB != null ? dirB[1] : 0,
				stepA[0],	// step A
				stepA[1],
				stepB[0],	// step B
				stepB[1]
		};
		b.putFloatArray(key + "." + ParametricMover.class.getCanonicalName(), params);
	}

	@Override
	public final int[] next() {
		// The phase switches only once remaining runs out, so the last step can overshoot. With
		// lengthA 10 and speed 3, phase A takes four steps, which is 12 units.
		if(remaining <= 0) {
			if(phase == 0) {
				remaining = lengthB;
				phase = 1;
			} else {
				remaining = lengthA;
				phase = 0;
			}
		}
		if(phase == 0) {
			x += stepA[0];
			y += stepA[1];
		} else {
			x += stepB[0];
			y += stepB[1];
		}

		distance += speed;
		// remaining tracks the current phase only, while distance keeps growing across phases.
		remaining -= speed;
		if(acceleration != 0) {
			setSpeed(speed + acceleration);
		}

		return new int[] {
			Math.round(x), Math.round(y)
		};
	}
}
