package unnamed;

/**
 * Per-object data read by the scheduler and renderers. reset clears only the dirty flag.
 */
public class ObjectState {
    /** Rendering layer of this object, used for sorting. */
    public int layer;
    /** Whether this object needs updating. */
    public boolean needsUpdate;
    /**
     * Alpha, 0 to 255, copied from the sprite when activate() is called.
     */
    public int alpha;
    /** Dirty flag, cleared by reset(). */
    boolean dirty;

    public void reset() {
        dirty = false;
    }
}
