package unnamed;

/** The raw resource ids of a vertex and a fragment shader; equal ids are the same source. */
public final class ShaderSource {
	public final int vertexShaderId;
	public final int fragmentShaderId;

	public ShaderSource(int vertexShaderId, int fragmentShaderId) {
		this.vertexShaderId = vertexShaderId;
		this.fragmentShaderId = fragmentShaderId;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ShaderSource && ((ShaderSource) o).vertexShaderId == vertexShaderId
				&& ((ShaderSource) o).fragmentShaderId == fragmentShaderId;
	}

	@Override
	public int hashCode() {
		return vertexShaderId * 31 + fragmentShaderId;
	}
}
