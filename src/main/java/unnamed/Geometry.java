package unnamed;

/** Plane vector helpers for the movers. */
final class Geometry {
    private Geometry() {
    }

    static float length(final float x, final float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /** The unit vector of x, y of the given length, or null for a zero length. */
    static float[] direction(final float x, final float y, final float length) {
        return length == 0 ? null : new float[] { x / length, y / length };
    }
}
