/*
 * Horizontal pattern of west-edge ships, each one spacing tall.
 */
package unnamed;

public final class WestPattern extends HorizontalPattern {

	/** The pattern that GameThread.restoreState makes; restoreState builds its parts. */
	public WestPattern() {
		this(0);
	}

	public WestPattern(int count) {
		super(count);
	}
	
	@Override
	protected final TrajectoryShip createPart(int i) {
		// Uses even multiples of spacing, so spacing 40 gives 0, 80, 160 and leaves gaps one
		// spacing high.
		TrajectoryShip edge = new WestEdgeShip(spacing * i * 2, false);
		edge.setHeight(spacing);
		return edge;
	}
	
	@Override
	protected final TrajectoryShip[] createPartArray() {
		return new WestEdgeShip[count];
	}
}
