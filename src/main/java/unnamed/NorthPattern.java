/*
 * Vertical pattern of north-edge ships, each one spacing wide.
 */
package unnamed;

public final class NorthPattern extends VerticalPattern {

	/** The pattern that GameThread.restoreState makes; restoreState builds its parts. */
	public NorthPattern() {
		this(0);
	}

	public NorthPattern(int count) {
		super(count);
	}

	@Override
	protected final TrajectoryShip createPart(int i) {
		// Uses even multiples of spacing, so spacing 50 gives 0, 100, 200 and leaves gaps one
		// spacing wide.
		TrajectoryShip part = new NorthEdgeShip(spacing * i * 2, false);
		part.setWidth(spacing);
		return part;
	}
	
	@Override
	protected final TrajectoryShip[] createPartArray() {
		return new NorthEdgeShip[count];
	}
}
