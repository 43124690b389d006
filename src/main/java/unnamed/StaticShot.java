/*
 * Base class for straight-line shots drawn by a shader. The constructor picks the vertical shader
 * when the shot is narrower than it is tall, and lets the subclass set up collision through
 * initShape. It then offsets the start point and builds a CardinalLineTrajectory. Each update
 * takes the next point from the trajectory and removes the sprite once it is off screen.
 * StaticShotUniforms reads color and trajectory to fill the shader uniforms.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.PSHIP_STATIC_SHOT;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.GameView;
import obterix.spritelib.trajectory.CardinalLineTrajectory;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;

public abstract class StaticShot extends ShaderSprite {
	float[] color;
	protected CardinalLineTrajectory trajectory;
	private static int[] dirOrdinalCache;
	/**
	 * Fills a static table from Dir ordinal to a case number, once, on first use. A constant
	 * missing at run time raises NoSuchFieldError, which is caught, so its slot stays 0. Only 5,
	 * 1, 13 and 9 are switched on below, the same numbers StaticShotUniforms uses.
	 */
	private static int[] dirOrdinals() {
		int[] out = dirOrdinalCache;
		if (out != null)
			return out;
		out = new int[Dir.values().length];
		try {
			out[Dir.EAST.ordinal()] = 1;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[Dir.EAST_NORTH_EAST.ordinal()] = 2;
		} catch (final NoSuchFieldError ignored) { }
		
		try {
			out[Dir.EAST_SOUTH_EAST.ordinal()] = 16;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.NORTH.ordinal()] = 5;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.NORTH_EAST.ordinal()] = 3;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.NORTH_NORTH_EAST.ordinal()] = 4;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.NORTH_NORTH_WEST.ordinal()] = 6;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.NORTH_WEST.ordinal()] = 7;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.SOUTH.ordinal()] = 13;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.SOUTH_EAST.ordinal()] = 15;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.SOUTH_SOUTH_EAST.ordinal()] = 14;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.SOUTH_SOUTH_WEST.ordinal()] = 12;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.SOUTH_WEST.ordinal()] = 11;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.WEST.ordinal()] = 9;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.WEST_NORTH_WEST.ordinal()] = 8;
		} catch (final NoSuchFieldError ignored) { }

		try {
			out[Dir.WEST_SOUTH_WEST.ordinal()] = 10;
		} catch (final NoSuchFieldError ignored) { }

		dirOrdinalCache = out;
		return out;
	}

	/**
	 * This runs inside the StaticShot constructor, before any subclass field initializers, so an
	 * implementation cannot rely on its own instance fields.
	 */
	protected abstract void initShape();
	
	public StaticShot(float[] color, int sizeX, int sizeY, float x, float y,
			Dir dir, float speed, int offset) {
		super(sizeX < sizeY ? R.raw.fstaticshot_vertical : R.raw.fstaticshot_horizontal);
		initShape();
		setDepth(Game.getDepth(PSHIP_STATIC_SHOT));
		setUniformNames(new String[]{"color", "half_size", "center"});
		setWidth(sizeX);
		setHeight(sizeY);
		// Shifts the start along the direction of travel by offset shot lengths. North with
		// sizeY 15 and slot 2 gives y - 30.
		switch(dirOrdinals()[dir.ordinal()]) {
		case 5: // north
			y -= offset * sizeY;
			break;
		case 1: // east
			x += offset * sizeX;
			break;
		case 13: // south
			y += offset * sizeY;
			break;
		case 9: // west
			x -= offset * sizeX;
			break;
		}
		// The array is kept by reference, and StaticShotUniforms reads four entries from it.
		this.color = color;
		// The start is half a width to the left: x 100 with sizeX 8 gives 96.
		trajectory = new CardinalLineTrajectory(dir, speed, (int)x - (sizeX >> 1), (int)y);
		uniformSetter = new StaticShotUniforms(this);
	}

	@Override
	public void update(int elapsed) throws GameException {
		int[] xy = trajectory.next();
		setPosition(xy[0], xy[1]);
		super.update(elapsed);
		if (!isOnScreen())
			GameView.getGameContext().removeSprite(this);
	}

	/** Not saved: a short-lived sprite. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
