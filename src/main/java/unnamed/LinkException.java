/*
 * Checked error for list misuse, such as reinserting a linked link.
 */
package unnamed;

public final class LinkException extends Exception {
    public LinkException(String str) {
        super(str);
    }
}
