/*
 * A sorted link list whose updateAll calls update on each Animated in list order.
 */
package unnamed;

public final class AnimationList extends SortedLinkList {

	public final void updateAll(int frameMs) throws GameException {

		for(Link run = head; run != null; run = run.next) {
			Animated a = (Animated)run.object;
			a.update(frameMs);
		}
	}
}
