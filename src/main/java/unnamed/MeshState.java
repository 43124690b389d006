package unnamed;

final class MeshState extends ArrayState {
    public float[] values;
    public VertexData[] meshes;
    boolean valuesSet;

    /**
     * Clears valuesSet after the inherited flags are reset.
     */
    public final void reset() {
        super.reset();
        valuesSet = false;
    }
}
