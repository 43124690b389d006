/*
 * Keeps a doubly linked chain of Link objects from head, counted by size. insertLink always adds
 * at the front, and the chain is put in comparator order only when sortLinks is run on head and
 * its result stored back, as the scheduler does after adding links. removeLink unhooks a link and
 * clears its pointers so it can be inserted again.
 */
package unnamed;

import java.util.Comparator;

/**
 * Contains Link objects which are sorted by the defined comparator.
 * The sort algorithm is merge sort.
 */
public class SortedLinkList {
    /** Current size of list. */
    public int size;

    /** First link of list. */
    public Link head;

    /**
     * Must be set before sortLinks runs; insertLink and removeLink never read it.
     */
    Comparator comparator;

    /**
     * Prepends the link, not at its sorted place. On a non-empty list a link whose next is set is
     * rejected as already inserted; on an empty list it is accepted and its pointers are reset.
     */
    public final void insertLink(Link link) throws LinkException {
        if (head == null) {
            head = link;
            link.next = null;
            link.previous = null;
            size++;
        } else {
            Link l_head = head;
            if (link.next != null) {
                throw new LinkException("Trying to insert an already inserted link.");
            }
            link.previous = l_head.previous;
            link.next = l_head;
            if (l_head.previous == null) {
                head = link;
            } else {
                l_head.previous.next = link;
            }
            l_head.previous = link;
            size++;
        }
    }

    /**
     * A link counts as a member if it has a neighbour or is the head; a lone detached link returns
     * false and size is unchanged. Removing the head moves head to its next link.
     */
    public final boolean removeLink(Link link) {
        boolean result = false;

        if ((link != null) && ((link.next != null) ||
            (link.previous != null) ||
            (head == link))) {
            if (link.previous == null) {
                head = link.next;
            } else {
                link.previous.next = link.next;
            }
            if (link.next == null) {
                Link local = link.previous;
            } else {
                link.next.previous = link.previous;
            }
            link.next = null;
            link.previous = null;
            size--;
            result = true;
        }
        return result;
    }

    /**
     * Recursive merge sort that relinks nodes in place and returns the new head, which the caller
     * must store. It splits at the middle, sorts each half, then merges by splicing; size is not
     * touched.
     */
    Link sortLinks(Link list) {
        Link result = null;
        if (list != null) {
            if (list.next == null) {
                list.previous = null;
                result = list;
            } else {
                Link head1 = null;
                if ((list != null) && (list.next != null)) {
                    // fast starts one ahead of slow, so 4 links split 2+2, 3 links split 2+1 and 2
                    // links split 1+1; each half is then no longer than the input, so the
                    // recursion ends.
                    Link fast = list.next;
                    Link slow = list;
                    while (fast != null) {
                        fast = fast.next;
                        if (fast != null) {
                            slow = slow.next;
                            fast = fast.next;
                        }
                    }
                    head1 = slow.next;
                    head1.previous = null;
                    slow.next = null;
                }
                Link left = sortLinks(list);
                Link right = sortLinks(head1);
                if (right == null) {
                    result = left;
                } else if (left == null) {
                    result = right;
                } else {
                    Link lead;
                    Link trail;

                    // Ties take the left head, keeping equal elements in their original order.
                    if (comparator.compare(left.object, right.object) <= 0) {
                        result = lead = left;
                        trail = right;
                    } else {
                        result = lead = right;
                        trail = left;
                    }

                    // lead walks the merged chain. Whenever trail's first element sorts before
                    // lead.next, the chains are spliced and swap roles, so trail always holds the
                    // unmerged rest. A tie advances lead only while lead walks the left chain.
                    boolean leadIsLeft = result == left;
                    while (trail != null) {
                        if (lead.next != null) {
                            int order = comparator.compare(lead.next.object, trail.object);
                            boolean advance = order < 0 || (order == 0 && leadIsLeft);
                            if (advance) {
                                lead = lead.next;
                                continue;
                            }
                        }

                        // Example: left [1,3], right [2]. lead is 1; 3 is not before 2, so 2 is
                        // spliced after 1 and [3] becomes trail; lead 2 has no next, so 3 is
                        // appended, giving 1,2,3.
                        Link oldNext = lead.next;
                        lead.next = trail;
                        trail.previous = lead;
                        lead = trail;
                        trail = oldNext;
                        leadIsLeft = !leadIsLeft;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Joins each link's own toString with a trailing space, head to tail; an empty list gives an
     * empty string.
     */
    public String toString() {
        String str= "";
        Link current = head;
        while (current != null) {
            str += current + " ";
            current = current.next;
        }
        return str;
    }
}
