package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Game loop implementation. Maintains a collection of Actors that the game will move to the next
 * state when game is updated.
 * A typical usage involves register(), runLoop() and updateAll().
 */
public final class ActorScheduler extends SortedLinkList {
    /** When set, all objects except batches are removed on the next runLoop(). */
    public boolean hasDeferred;
    /** Set when the list has been prepared by runLoop() and is ready for updateAll(). */
    private boolean running;
    /** Contains Link instances which should be added to the list of actors. */
    private ArrayList pendingAdditions;
    /** Contains Link instances which should be removed from the list of actors. */
    private ArrayList pendingRemovals;
    /**
     * Raised when links were inserted unsorted at the head. runLoop sorts once and clears it.
     */
    private boolean needsSort;
    private Comparator actorComparator;

    public ActorScheduler() {
        this.pendingRemovals = new ArrayList();
        this.pendingAdditions = new ArrayList();
        this.actorComparator = new ActorComparator(this);
        this.comparator = actorComparator;
    }

    /** Transfer game objects recently added to the actor scheduler to the list of active game objects. */
    private void flushPending()
		throws LinkException {
        // Runs inside runLoop under the scheduler lock. Links go in at the head unsorted, so
        // needsSort is raised. insertLink throws for a link whose next is already set.
        synchronized (pendingAdditions) {
            Iterator l_iter = pendingAdditions.iterator();

            while (l_iter.hasNext()) {
                Link link = (Link)l_iter.next();
                // Activated first, so the sort below sees its layer.
                ((GameObject)link.object).activate();
                insertLink(link);
            }
            pendingAdditions = new ArrayList();
            needsSort = true;
        }
    }

    /**
     * Queues the object for removal from this scheduler, will not do anything if not registered.
     *
     * @param obj   Object to remove
     */
    public final void unregister(GameObject obj) {
        synchronized (pendingAdditions) { // Not in the list yet: it is only taken off the queue.
            if (pendingAdditions.remove(obj.link)) {
                obj.link = null;
                return;
            }
        }
        // Only queues the removal. The object stays in the list and keeps updating until the next
        // runLoop applies it.
        synchronized (pendingRemovals) {
            pendingRemovals.add(obj.link);
        }
    }

    /** Runs the loop once. */
    public final boolean updateAll() {
        // Returns false without work unless runLoop has prepared the list. The lock is taken per
        // object rather than over the whole walk. At the end, running is cleared and a runLoop
        // blocked in wait() is woken.
        boolean result = false;
        Link link;

        synchronized (this) {
            if (running) {
                link = this.head;
            } else {
                return result;
            }
        }

        while(link != null) {
            synchronized (this) {
                GameObject object = (GameObject)link.object;

                if (object.isActive()) {
                    object.update();
                }
                link = link.next;
            }
        }
        synchronized (this) {
            running = false;
            notify();
            result = true;
        }
        return result;
    }

    /** Prepares the list of actors for the next update. */
    public final void runLoop() {
        // Order: wait for the previous pass, activate every object so depth becomes layer, apply
        // removals, insert additions, sort by layer, then set running. Sorting after activation
        // means the current depths are used.
        try {
            Link l_link;

			// Wait until the previous update has run
            synchronized (this) {
                if (running) {
                    // Blocks until updateAll clears running and calls notify.
                    wait();
                }
                l_link = this.head;
            }

            while(l_link != null) {
                synchronized (this) {
                    ((GameObject)l_link.object).activate();
                    l_link = l_link.next;
                }
            }

            synchronized (this) {
                synchronized (pendingRemovals) {
                    Iterator iterator;

                    // Flag is set if everything but batches is to be removed
                    if (hasDeferred) {
                        // A deferred clear keeps Batch objects and queues everything else for
                        // removal.
                        for (l_link = this.head; l_link != null; l_link = l_link.next) {
                            // Batches are kept
                            if (!(l_link.object instanceof Batch)) {
                                pendingRemovals.add(l_link);
							}
						}
                        hasDeferred = false;
                    }
                    // Actually remove links from the main list
                    iterator = pendingRemovals.iterator();

                    while (iterator.hasNext()) {
                        l_link = (Link)iterator.next();
                        removeLink(l_link);

                        // Clearing the object's link lets register add it again later.
                        if ((l_link != null) &&
                            (l_link.object != null)) {
                            ((GameObject)l_link.object).link = null;
                        }
                    }
                    pendingRemovals = new ArrayList();
                }
                flushPending();

                if (needsSort) {
                    if (comparator == null) {
                        throw new LinkException("Comparator has to be set with setComparator() in order to do a sort.");
                    }

                    // Only additions set needsSort; a depth change alone does not cause a re-sort.
                    head = sortLinks(head);
                    needsSort = false;
                }

                running = true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (LinkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the object into the scheduler.
     *
     * @param obj   Object which is added to the list
     */
    public final void register(GameObject obj) {
        synchronized (pendingAdditions) {
            // An object that already has a link is ignored until its removal clears the link. A
            // new object joins the list on the next runLoop.
            if (obj.link == null) {
                Link link = new Link();
                link.object = obj;
                obj.link = link;
                pendingAdditions.add(link);
            }
        }
    }
}
