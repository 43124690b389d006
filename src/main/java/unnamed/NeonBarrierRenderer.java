/*
 * Uniform setter for the neon barrier shader. bind() reads the barrier's model matrix and fields
 * on each call and uploads center, time, orientation and the two glow widths; unbind() does
 * nothing.
 */
package unnamed;

import android.opengl.GLES20;

final class NeonBarrierRenderer implements UniformSetter {

	private NeonBarrier barrier;
	private final int orientation;

	NeonBarrierRenderer(NeonBarrier sprite, int orientation) {
		this.barrier = sprite;
		this.orientation = orientation;
	}

	@Override public final void bind(
			ShaderProgram program) {
		float[] localMatrix = barrier.getModelMatrix();

		// translation part of the matrix
		GLES20.glUniform2f(program.getUniformLocation("center"),
				localMatrix[12], localMatrix[13]);

		// Sent as a float; NeonBarrier.update() keeps it within 0 to 999.
		GLES20.glUniform1f(program.getUniformLocation("time"),
				barrier.time);

		GLES20.glUniform1i(program.getUniformLocation("orientation"),
				orientation);

		GLES20.glUniform1f(program.getUniformLocation("neonWidth"),
				barrier.neonWidth);
		GLES20.glUniform1f(program.getUniformLocation("haloWidth"),
				barrier.haloWidth);
	}

	@Override public final void unbind(ShaderProgram program) {
	}
}
