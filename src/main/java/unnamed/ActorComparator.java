/*
 * Orders game objects by their layer, lowest first, for the scheduler's sort; equal layers compare
 * as 0, so the stable merge sort keeps their current order.
 */
package unnamed;

import java.util.Comparator;

final class ActorComparator implements Comparator {
    private ActorScheduler scheduler;

    ActorComparator(ActorScheduler p_scheduler) {
        this.scheduler = p_scheduler;
    }

    /**
     * Both arguments are cast to GameObject, so any other type throws ClassCastException; e.g.
     * layers 3 and 5 give -1, and 5 and 3 give 1.
     */
    public final int compare(Object obj1, Object obj2) {
        GameObject first = (GameObject)obj1;
        GameObject second = (GameObject)obj2;
        int result;

        if (first.getLayer() < second.getLayer()) {
            result = -1;
        } else {
            if (first.getLayer() > second.getLayer()) {
                result = 1;
            } else {
                result = 0;
            }
        }

        return result;
    }
}
