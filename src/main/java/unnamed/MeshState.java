package unnamed;

final class MeshState extends ArrayState {
    public float[] values;
    public VertexData[] meshes;
    boolean dirty2;

    /**
     * Clears dirty2 after the inherited flags are reset.
     */
    public final void reset() {
        super.reset();
        dirty2 = false;
    }
}
