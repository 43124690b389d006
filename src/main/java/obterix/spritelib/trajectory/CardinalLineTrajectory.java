package obterix.spritelib.trajectory;

import unnamed.Mover;

/** A straight course in one of sixteen compass directions, at a steady speed. */
public final class CardinalLineTrajectory extends Mover {
	/** The directions, counter-clockwise from east, 22.5 degrees apart. */
	public enum Dir {
		EAST, EAST_NORTH_EAST, NORTH_EAST, NORTH_NORTH_EAST, NORTH, NORTH_NORTH_WEST, NORTH_WEST,
		WEST_NORTH_WEST, WEST, WEST_SOUTH_WEST, SOUTH_WEST, SOUTH_SOUTH_WEST, SOUTH,
		SOUTH_SOUTH_EAST, SOUTH_EAST, EAST_SOUTH_EAST
	}

	private final Dir dir;
	private float x, y;

	public CardinalLineTrajectory(Dir dir, float speed, int x, int y) {
		super(speed);
		this.dir = dir;
		this.x = x;
		this.y = y;
	}

	public Dir getDir() {
		return dir;
	}

	/** Screen y grows downward, so north moves to smaller y. */
	@Override
	public int[] next() {
		double angle = dir.ordinal() * Math.PI / 8;
		x += (float) (Math.cos(angle) * speed);
		y -= (float) (Math.sin(angle) * speed);
		distance += speed;
		return new int[] { Math.round(x), Math.round(y) };
	}
}
