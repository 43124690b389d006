/*
 * Vertical pattern of south-edge ships, each one spacing wide.
 */
package unnamed;

public final class SouthPattern extends VerticalPattern {

	/** The pattern that GameThread.restoreState makes; restoreState builds its parts. */
	public SouthPattern() {
		this(0);
	}

	public SouthPattern(int count) {
		super(count);
	}

	@Override
	protected final TrajectoryShip createPart(int i) {
		// Uses odd multiples of spacing, so spacing 50 gives 50, 150, 250, which fills
		// NorthPattern's gaps.
		TrajectoryShip edge = new SouthEdgeShip(spacing * (i * 2 + 1), false);
		edge.setWidth(spacing);
		return edge;
	}
	
	@Override
	protected final TrajectoryShip[] createPartArray() {
		return new SouthEdgeShip[count];
	}
}
