/*
 * Horizontal pattern of east-edge ships, each one spacing tall.
 */
package unnamed;

public final class EastPattern extends HorizontalPattern {

	/** The pattern that GameThread.restoreState makes; restoreState builds its parts. */
	public EastPattern() {
		this(0);
	}

	public EastPattern(int count) {
		super(count);
	}
	
	@Override
	protected final TrajectoryShip createPart(int i) {
		// Uses odd multiples of spacing, so spacing 40 gives 40, 120, 200, between WestPattern's
		// 0, 80, 160.
		TrajectoryShip edge = new EastEdgeShip(spacing * (i * 2 + 1), false);
		edge.setHeight(spacing);
		return edge;
	}
	
	@Override
	protected final TrajectoryShip[] createPartArray() {
		return new EastEdgeShip[count];
	}
}
