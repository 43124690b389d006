/*
 * Holds a mesh, value array and index; each setter also raises its own flag, so readers can tell
 * which fields were set since the last reset(), which lowers all three along with dirty.
 */
package unnamed;

final class PropertyState extends ObjectState {
    public VertexData mesh;
    public float[] values;
    public int index;
    boolean meshSet;
    boolean valuesSet;
    boolean indexSet;

    public final void reset() {
        super.reset();
        indexSet = meshSet = valuesSet = false;
    }

    public final void setIndex(int index) {
        this.index = index;
        indexSet = true;
    }

    public final void setMesh(VertexData mesh) {
        this.mesh = mesh;
        meshSet = true;
    }

    public final void setValues(float[] values) {
        this.values = values;
        valuesSet = true;
    }
}
