package unnamed;

import android.graphics.Path;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A chain of PathMovers, one per added segment, played in order.
 */
public class PathSequence extends PathMover {

	private ArrayList/*< Integer >*/ pointData;
	private ArrayList/*< Float >*/ segmentTimes;
	private ArrayList/*< PathMover >*/ segments = new ArrayList();
	private int segmentIndex = 0;
	// Start point of the first segment.
	private float startX, startY;
	private boolean looping;
	
	public PathSequence(float offX, float offY) {
		super(new Path());
		startX = offX;
		startY = offY;
	}
	
	/** Appends a cubic, quadratic or straight segment to the path,
	 *  depending on the number of points.
	 */
	private static void appendCurve(Path path, int[][] table) {
		// Each row is a point. Three rows give a cubic, two a quadratic, and anything else a line
		// to the first point.
		if(table.length == 3) {
			path.cubicTo(table[0][0], table[0][1], table[1][0], table[1][1],
				table[2][0], table[2][1]);
		} else if(table.length == 2) {
			path.quadTo(table[0][0], table[0][1], table[1][0], table[1][1]);
		} else {
			path.lineTo(table[0][0], table[0][1]);
		}
	}
	
	private void addSegment(int[][] points) {
		if(pointData == null)
			pointData = new ArrayList();
			if(segmentTimes == null)
				segmentTimes = new ArrayList();
		// push point data onto the list.
		for(int i=0; i<points.length; ++i) {
			for(int j=0; j<points[i].length; ++j) {
				pointData.add(points[i][j]);
			}
		}
		// A null marks the end of one segment's points in pointData.
		pointData.add(null); // arraylist equivalent of '\0'
		// Remember the settings used for this segment.
		segmentTimes.add(acceleration);
		segmentTimes.add(speed);
		segmentTimes.add(offset);
		segmentTimes.add(delay);
		if(segments.size() > 0) {
			PathMover last = (PathMover)segments.get(segments.size()-1);
			final Path segmentPath = new Path();
			final float[] coords = new float[2];
			// A later segment starts where the previous one ends. If that end can't be measured,
			// it starts at the start point.
			final boolean hasAnchor = last.measure.getPosTan(last.getLength(), coords, null); // new start
			if(hasAnchor) {
				segmentPath.moveTo(coords[0], coords[1]);
			} else {
				segmentPath.moveTo(startX, startY);
			}
			appendCurve(segmentPath, points);
			PathMover p = new PathMover(segmentPath, speed, acceleration);
			p.setDelay(delay);
			p.setOffset(offset);
			p.setSpeed(speed);
			segments.add(p);
		} else {
			// The first segment is built on this object's own path.
			path.moveTo(startX, startY);
			appendCurve(path, points);
			PathMover p = new PathMover(path, speed, acceleration);
			p.setDelay(delay);
			p.setOffset(offset);
			p.setSpeed(speed);
			segments.add(p);
		}
	}
	
	/** Advance to the next segment. This is done simply by accessing the PathMover[] and preparing
	 *  the variables for the pathmover object. Honours looping or must be restarted if complete.
	 *  
	 * @param pm the current segment
	 * @return Whether the next segment was reached to a good segment.
	 */
	private boolean advance(PathMover pm) {
		boolean success = true;
		// The finished segment pm gets its distance and speed reset, so it can be replayed.
		if(segmentIndex + 1 < segments.size()) {
			segmentIndex++;
			pm.distance = 0;
			pm.setSpeed(pm.initialSpeed);
		} else {
			// At the end without looping, the index stays on the last segment and false is
			// returned.
			if(looping) {
				segmentIndex = 0;
				pm.distance = 0;
				pm.setSpeed(pm.initialSpeed);
			} else {
				success = false; 
			}
		}
		return success;
	}
	
	public final void addPoint(float x, float y) {
		addSegment(new int[][]{{Math.round(x), Math.round(y)}});
	}
	
	public final void addPoint(int x, int y) {
		addSegment(new int[][]{{x, y}});
	}

	public final void addQuad(int cx, int cy, int x, int y) {
		addSegment(new int[][]{{cx, cy}, {x, y}});
	}
	
	/** Saves the current segment, the point data and the settings
	 *  of each segment.
	 */
	@Override
	public final void saveState(Bundle b, String key) {
		super.saveState(b, key);
		
		final PathMover current = (PathMover)segments.get(segmentIndex);
		
		/* To properly save/restore current pathmover, check if this current location
		 * is past the length of the measure, then this means we've finished this segment.
		 * we need to set our state as the next segment.
		 */
		if(current.distance >= current.getLength() 
			&& segmentIndex + 1 < segments.size()) {
			// If the NEXT segment exists, we need it.
			final PathMover advanced = (PathMover)segments.get(++segmentIndex);
			// Layout: startX, startY, index, looping flag (1 or 0), distance, tangent x, tangent
			// y.
			float[] data = {
				startX, startY,
				segmentIndex,
				(looping == true ? 1 : 0),
				advanced.distance, // Distance offset for this sequence
				advanced.lastTangent == null ? 0 : advanced.lastTangent[0], // tangent x
				advanced.lastTangent == null ? 0 : advanced.lastTangent[1]   // tangent y
			};
			b.putFloatArray(key + "." + PathSequence.class.getCanonicalName() + "-0", data);
		} else { // Just store the one we're currently on.
			float[] data = {
				startX, startY,
				segmentIndex,
				(looping == true ? 1 : 0),
				current.distance,
				current.lastTangent == null ? 0 : current.lastTangent[0], // tangent x
				current.lastTangent == null ? 0 : current.lastTangent[1]   // tangent y
			};
			b.putFloatArray(key + "." + PathSequence.class.getCanonicalName() + "-0", data);
		}
		// Stored as strings so the null separators survive in the Bundle.
		final String map[] = new String[pointData.size()];
		for(int i=0; i<map.length; ++i) {
			final Integer value = (Integer)pointData.get(i);
			if(value == null) {
				map[i] = null;
			} else {
				map[i] = Integer.toString(value.intValue());
			}
		}
		b.putStringArray(key + "." + PathSequence.class.getCanonicalName() + "-1", map);
		// Store the segmentTimes which are floats.
		final float[] times = new float[segmentTimes.size()];
		for(int i=0; i<times.length; ++i) {
			times[i] = (Float)segmentTimes.get(i);
		}
		b.putFloatArray(key + "." + PathSequence.class.getCanonicalName() + "-2", times);
	}

	public final void addPoint(float[] coords) {
		addPoint(coords[0], coords[1]);
	}
	
	public final void addPoint(int[] coords) {
		addPoint(coords[0], coords[1]);
	}
	
	@Override
	public final int[] next() {
		final PathMover current = (PathMover)segments.get(segmentIndex);
		final int[] nextPoint = current.next();
		lastTangent = current.lastTangent;
		// The segment switches only after a point past its end is reached. The returned point
		// still comes from the old segment.
		if(current.distance >= current.getLength()) {
			advance(current);
		}
		return nextPoint;
	}
	
	public final void setLooping() {
		looping = true;
	}
	
	public final int getSegmentIndex() {
		return segmentIndex;
	}
	
	public final int getSegmentLength() {
		return ((PathMover)segments.get(segmentIndex)).getLength();
	}
	
	public final float getProgress() {
		return ((PathMover)segments.get(segmentIndex)).distance;
	}
	
	public final boolean nextSegment() {
		return advance((PathMover)segments.get(segmentIndex));
	}
}
