package unnamed;

/** Any class that implements this interface can be given to GameThread
 *  as a runnable job (call update at every frame.)
 *
 */
public interface Animated {
	/**
	 * Called once per frame by GameThread with the frame time in milliseconds.
	 */
	void update(int frameMs) throws GameException;

	/**
	 * The node is the Link that holds this object in the update list. It is null when the object
	 * is not listed.
	 */
	void setNode(Link l);
	Link getNode();
}
