package obterix.spritelib.perfmonitor;

/** Where the performance overlay writes its text. */
public final class PerfMonitor {
	public enum TxtPosition {
		TOP_LEFT_CORNER, TOP_CENTER, TOP_RIGHT_CORNER, CENTER,
		BOTTOM_LEFT_CORNER, BOTTOM_CENTER, BOTTOM_RIGHT_CORNER
	}

	private PerfMonitor() {
	}
}
