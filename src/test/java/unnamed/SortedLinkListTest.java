/*
 * Checks that sortLinks orders links by a comparator and leaves next and previous consistent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Comparator;

import org.junit.Test;

public class SortedLinkListTest {
	@Test
	public void mergeSortIsStableAndRelinksBothWays() throws LinkException {
		SortedLinkList list = new SortedLinkList();
		list.comparator = new Comparator() {
			public int compare(Object a, Object b) {
				return ((String) a).charAt(0) - ((String) b).charAt(0);
			}
		};
		for (String s : new String[] { "b1", "a1", "c1", "b2", "a2" }) {
			Link l = new Link();
			l.object = s;
			list.insertLink(l);
		}
		// sortLinks returns the new first link, so head has to be set from it.
		list.head = list.sortLinks(list.head);
		StringBuilder order = new StringBuilder();
		Link last = null;
		for (Link l = list.head; l != null; l = l.next) {
			order.append(l.object).append(' ');
			assertEquals(last, l.previous);
			last = l;
		}
		assertNull(list.head.previous);
		// a2 comes before a1 although a1 was inserted first: the built list holds the newest link
		// first, and the sort keeps that order among equal letters.
		assertEquals("a2 a1 b2 b1 c1 ", order.toString());
	}
}
