package unnamed;

/**
 * One node of a SortedLinkList; object is the payload that the list holds.
 */
public final class Link {
	public Link next;
	public Link previous;
	public Object object;
}
