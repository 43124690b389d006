/*
 * Feeds the branching star shader. bind derives three radii from the first model matrix entry and
 * the center from the matrix's translation, then sends branch_number; unbind uploads the star's
 * color. With tr[0] at 150, branch_amplitude is 10, core_radix is about 33.3 and halo_width is
 * about 30.6.
 */
package unnamed;

import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform2f;
import static android.opengl.GLES20.glUniform3f;

final class BranchingStarUniforms implements UniformSetter {

	private BranchingStar star;
	
	BranchingStarUniforms(BranchingStar star) {
		this.star = star;
	}
	
	@Override
	public final void bind(ShaderProgram sp) {
		float[] tr = star.getModelMatrix();
		glUniform1f(sp.getUniformLocation("branch_amplitude"), tr[0] / 15.0f);
        glUniform1f(sp.getUniformLocation("core_radix"), tr[0] / 4.5f);
		glUniform1f(sp.getUniformLocation("halo_width"), tr[0] / 4.9f);
        glUniform2f(sp.getUniformLocation("center"), tr[12], tr[13]);
        glUniform1f(sp.getUniformLocation("branch_number"), star.branchNumber);
	}

	@Override
	public final void unbind(ShaderProgram sp) {
        glUniform3f(sp.getUniformLocation("color"), star.color[0], star.color[1], star.color[2]);
	}
}
