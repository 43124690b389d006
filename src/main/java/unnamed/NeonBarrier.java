/*
 * Shader-drawn barrier sprite that blocks the player. Each update advances a one-second animation
 * clock and handles any overlapping player ship: it is pushed to the far side of the bar, set
 * decelerating and dealt 5 damage. The barrier then moves by its Mover or drifts down, and is
 * removed once off screen. Orientation 0 is a horizontal bar 40 high and 1 a vertical bar 40 wide;
 * the public constructor always builds a horizontal one. NeonBarrierRenderer feeds the shader from
 * this object's time and glow widths.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.R;

public final class NeonBarrier extends ShaderSprite
	implements Damageable, Boundable {

	private ProximityFilter proximity;
	private Mover mover;

	private int orientation;
	float neonWidth = 10.0f;
	float haloWidth = 15.0f;

	// shader animation time
	int time;

	// alternatively the barrier is solely controlled by the mover
	public boolean drifting = true;
	private int damage = 5;

	public boolean removeWhenOffscreen = true;

	private NeonBarrier(int orientation) {
		super(R.raw.fneon_barrier);

		final float frameMultiplier = 1.0f;

		// Must exist before the size calls below, because both size overrides call
		// proximity.updateBounds(). The scale factors are full along one axis and half along the
		// other, swapped between the two orientations.
		proximity = (orientation == 0)
				? new ProximityFilter(this, 1.0f, frameMultiplier / 2.0f)
				: new ProximityFilter(this, frameMultiplier / 2.0f, 1.0f);

		// Set before the size calls, which read it to decide whether to recompute the glow widths.
		this.orientation = orientation;

		// fix bar thickness
		if(orientation == 0)
			setHeight(40);
		else if(orientation == 1)
			setWidth(40);

		setCollision(proximity);
		setAttributeNames((String[]) null);
		// These are the same five names NeonBarrierRenderer passes to getUniformLocation.
		setUniformNames(new String[] { "center", "time",
				"orientation", "neonWidth", "haloWidth" });

		uniformSetter = new NeonBarrierRenderer(this, orientation);
	}

	public NeonBarrier(int width, int x) {
		this(0);
		setWidth(width);
		setX(x);
	}

	private void updateWidths(int frameSize) {
		// some scale factor, too thick would look bad
		haloWidth = (float) (frameSize * 15) / 40;
		neonWidth = (float) (frameSize * 1) / 4;
	}

	@Override public final void update() {

		super.update();
	}

	@Override public final void update(int timeStep) throws GameException {

		final int duration = 1000;

		// Example: 980 ms plus a 40 ms step gives 1020, which the wrap below turns into 20.
		time += timeStep;
		// need cap for mathematical oscillation
		time = time % duration;


		// Only the player ship is checked. The hit is cast to both Damageable and PlayerShip, so
		// that sprite must implement both.
		final Sprite node = Game.getSpriteManager().
				findCollision(this, Game.SpriteType.PLAYER_SHIP);

		if(node != null) {

			final Damageable living = (Damageable)node;
			// push away sprite with a bit extra force
			if(orientation == 0) {
				// Horizontal bar: a ship above ends with its bottom one bar height above the
				// barrier's top, and a ship below starts one bar height under its bottom edge.
				// With a 40-unit bar the gap is 40.
				if(node.getCenterY() < getCenterY())
					node.setY(-node.getHeight() + getY() - getHeight());
				else
					node.setY(getY() + getHeight() * 2);
			}
			else if(orientation == 1) {
				// Vertical bar: the same push, applied on the x axis.
				if(node.getCenterX() < getCenterX())
					node.setX(-node.getWidth() + getX() - getWidth());
				else
					node.setX(getX() + getWidth() * 2);
			}

			// slow the player down and damage it
			try {
				((PlayerShip)node).setState(PlayerShip.PlayerShipState.DECELERATING);
				// A GameException here is printed and the update carries on with movement.
				living.takeDamage(damage);
			} catch(GameException e) {
				e.printStackTrace();
			}
		}

		// mover is private and assigned only in restoreState. When it is set, it gives absolute
		// positions each frame and drifting is ignored.
		if(mover != null) {
			final int[] newPos = mover.next();
			setPosition(newPos[0], newPos[1]);
		}
		// alternatively always move into one direction
		else if(drifting)
			moveY(0.6f);

		// With removeWhenOffscreen cleared, a barrier that leaves the screen stays in the scene.
		if(!isOnScreen() && removeWhenOffscreen)
			Game.getSpriteManager().remove(this);

		super.update(timeStep);
	}

	/**
	 * The barrier cannot be harmed: the amount is ignored, and isDead() reports true in every
	 * state.
	 */
	@Override public final void takeDamage(int damage) {
	}

	@Override public final boolean isDead() {
		return true;
	}

	@Override public final void saveState(Bundle outState) {
		super.saveState(outState);

		// The mover is saved under this sprite's key, the same key restoreState reads it back
		// from.
		if(mover != null)
			mover.saveState(outState, key);

		outState.putInt(key + "", orientation);
	}

	@Override public final void restoreState(Bundle inState)
			throws GameException {
		super.restoreState(inState);

		// When this returns a mover, update() follows it instead of drifting.
		mover = Mover.restoreState(inState, key);
	}

	@Override public final void setWidth(int width) {
		super.setWidth(width);

		// Glow widths follow the bar's thickness: the width for a vertical bar, the height for a
		// horizontal one (see setHeight).
		if(orientation == 1)
			updateWidths(width);

		// Bounds are refreshed on every resize, so collisions and getBounds() match the new size.
		proximity.updateBounds();
	}

	@Override public final void setHeight(int height) {
		super.setHeight(height);

		if(orientation == 0)
			updateWidths(height);

		proximity.updateBounds();
	}

	/**
	 * Bounds come from the proximity filter, not from the full sprite rectangle.
	 */
	@Override public final Rect getBounds() {
		return proximity.getBounds();
	}
}
