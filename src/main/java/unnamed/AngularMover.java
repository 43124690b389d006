/*
 * Moves a point in a straight line: an angle, normalised to 0–360 degrees, and the speed give the
 * velocity vector that next() adds to a float position each frame before rounding. Flips mirror
 * one velocity component and rederive the angle from it.
 */
package unnamed;

import android.os.Bundle;

public class AngularMover extends Mover {

	private float velX, velY; // velocity vector
	private float angleDeg, angleRad;
	private float posX, posY;
	
	public AngularMover(float degAngle, float speed_, float startLocation, int x, int y) {
		this(degAngle, speed_, x, y);
		setDistance(0);
	}
	
	public AngularMover(float degAngle, float speed_, int x, int y) {
		// Make 0~360
		angleDeg = degAngle % 360;
		// A negative remainder is shifted up: -90 becomes 270.
		angleDeg = angleDeg < 0 ? angleDeg + 360 : angleDeg;
		
		angleRad = angleDeg * (float)Math.PI / 180;
		posX = x;
		posY = y;
		
		// The angle is set first because setSpeed derives the velocity from it.
		setSpeed(speed_);
	}
	
	private void recomputeAngle() {
		// acos gives only 0..PI, so velY's sign picks the half: 30 degrees flipped vertically
		// gives -30, wrapped to 330.
		float radAngle = (float)Math.acos(velX/speed);
		if(velY >= 0) {
			setAngleRad(radAngle);
		} else {
			setAngleRad(-radAngle);
		}
	}

	/** The angle will be 0 ≤ n < PI * 2. */
	private void setAngleRad(float ang) {
		ang = ang % (float)(Math.PI * 2);
		ang = ang < 0 ? ang + (float)(Math.PI * 2) : ang;
		angleRad = ang;
		angleDeg	= angleRad * 180 / (float)Math.PI;
	}
	
	@Override
	public final void setSpeed(float speed) {
		super.setSpeed(speed);
		velX = (float)(this.speed * Math.cos(angleRad));
		velY = (float)(this.speed * Math.sin(angleRad));
	}
	
	public final void setPosition(int x, int y) {
		posX = x;
		posY = y;
	}
	
	@Override
	public final void saveState(Bundle b, final String key) {
		super.saveState(b, key);
		
		final float[] data = {
				posX, posY, angleDeg, velX, velY, angleRad
		};
		
		b.putFloatArray(key + "." + AngularMover.class.getCanonicalName(), data);		
	}
	
	@Override
	public final int[] next() {
		posX += velX;
		posY += velY;
		
		distance += speed;
		if(acceleration != 0) {
			setSpeed(speed + acceleration);
		}
		
		return new int[] {
			Math.round(posX), Math.round(posY)
		};
	}
	
	public final void flipVertical() {
		velY = -velY;
		recomputeAngle();
	}

	public final void flipHorizontal() {
		velX = -velX;
		recomputeAngle();
	}
}
