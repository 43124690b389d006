package unnamed;

import android.graphics.Path;
import android.os.Bundle;

/** Make a mover that moves on a simple curve.
 *  The curve has only three points and isn't connected up.
 * 
 *
 */
public class QuadCurveMover extends PathMover {

	private int[][] controlPoints;
	
	public QuadCurveMover(int[][] table, float speed_) {
		super(new Path(), speed_);
		// Rows are start, control point and end.
		path.moveTo(table[0][0], table[0][1]);
		path.quadTo(table[1][0], table[1][1], table[2][0], table[2][1]);
		// The measure built in the super constructor saw an empty path, so it is rebuilt after the
		// curve is added.
		setPath(path);
		controlPoints = table;
	}

	@Override
	public final void saveState(Bundle b, final String key) {
		super.saveState(b, key);
		final int[] xyVec = {
			// Start
			controlPoints[0][0], controlPoints[0][1],
			// control
			controlPoints[1][0], controlPoints[1][1],
			// End
			controlPoints[2][0], controlPoints[2][1]
		};
		b.putIntArray(key + "." + QuadCurveMover.class.getCanonicalName(), xyVec);
	}
}
