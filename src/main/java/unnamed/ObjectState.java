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
     * Generic flags field.
     */
    public int flags;
    /** Dirty flag, cleared by reset(). */
    boolean dirty;

    public void reset() {
        dirty = false;
    }
}
