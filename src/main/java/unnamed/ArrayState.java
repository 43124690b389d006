package unnamed;

class ArrayState extends ObjectState {
    public int count;
    public int[] indices;
    boolean firstFlag;
    boolean secondFlag;

    /**
     * Clears both flags along with the inherited dirty flag.
     */
    public void reset() {
        super.reset();
        firstFlag = false;
        secondFlag = false;
    }
}
