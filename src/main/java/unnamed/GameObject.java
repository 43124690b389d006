package unnamed;

/**
 * Base of everything ActorScheduler runs. The scheduler reaches an object through link and sorts
 * it by the layer held in state.
 */
public abstract class GameObject {
    /** For depth sorting. Copied to the state's layer when activate() is called. */
	protected int depth;
    /** State shared with the scheduler and renderers. */
    protected ObjectState state = new ObjectState();
    /** Has this object been activated. */
	protected boolean active;
	/** Where the object is. */
    protected float x;
	/** Where the object is. */
    protected float y;
    /** Link which holds this object in the scheduler. */
    Link link;

    public final boolean isActive() {
        return active;
    }

    public final int getLayer() {
        return state.layer;
    }

    public final boolean isNeedsUpdate() {
        return state.needsUpdate;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    /** Whether the object takes part in its group's pass. */
    public abstract boolean isActive2();

    public final int getDepth() {
        return depth;
    }

    protected abstract void update();

    public void setX(float posX) {
        x = posX;
    }

    protected final void setState(ObjectState state) {
        this.state = state;
    }

    /**
     * Sets Y before X, and subclasses that override both see the calls in that order.
     */
    public void setPosition(float posX, float posY) {
        setY(posY);
        setX(posX);
    }

    public void setY(float posY) {
        y = posY;
    }

    /**
     * Sets this objects depth. Should be done before this object is added
     * to an actor scheduler.
     *
     * @param p_depth Depth which is passed to the sorting algorithm
     */
    public void setDepth(int p_depth) {
        depth = p_depth;
    }

    /** The object becomes an active part of the game loop. */
    public void activate() {
        // Depth affects sorting only once it is copied into the layer here. state must be set
        // before this call or getLayer.
        state.layer = depth;
        active = true;
    }
}
