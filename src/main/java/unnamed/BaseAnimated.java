/*
 * Stores the list Link that holds this object, for Animated implementations.
 */
package unnamed;

public abstract class BaseAnimated implements Animated {

	private Link node;

	@Override
	public final void setNode(Link l) {
		node = l;
	}

	@Override
	public final Link getNode() {
		return node;
	}
}
