package unnamed;

/** Sets a ShaderSprite's own uniforms on its program around each draw. */
public interface UniformSetter {
	void bind(ShaderProgram program);

	void unbind(ShaderProgram program);
}
