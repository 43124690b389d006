/*
 * Adds a count and index array to object state; reset() also clears their set flags.
 */
package unnamed;

class ArrayState extends ObjectState {
    public int count;
    public int[] indices;
    boolean countSet;
    boolean indicesSet;

    public void reset() {
        super.reset();
        countSet = false;
        indicesSet = false;
    }
}
