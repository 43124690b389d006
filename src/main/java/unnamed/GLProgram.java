package unnamed;

import java.util.HashMap;

import obterix.spritelib.R;

/**
 * A batch program on the vquads_shader vertex shader: u_QuadVertices holds the corners, and the
 * attributes and uniforms that a batch names are looked up once and kept.
 */
public final class GLProgram extends ShaderProgram {
	public final int quadVerticesLoc;
	private final HashMap<String, Integer> locations = new HashMap<String, Integer>();

	public GLProgram(int fragmentShaderId) {
		super(R.raw.vquads_shader, fragmentShaderId);
		quadVerticesLoc = super.getUniformLocation("u_QuadVertices");
	}

	public void addAttribute(String name) {
		locations.put(name, super.getAttribLocation(name));
	}

	public void addUniform(String name) {
		locations.put(name, super.getUniformLocation(name));
	}

	@Override
	public int getAttribLocation(String name) {
		Integer location = locations.get(name);
		return location != null ? location : super.getAttribLocation(name);
	}

	@Override
	public int getUniformLocation(String name) {
		Integer location = locations.get(name);
		return location != null ? location : super.getUniformLocation(name);
	}
}
