package unnamed;

import android.opengl.GLES20;

/**
 * A uniform setter for the {@link ShieldSprite}.
 *
 */
final class ShieldUniformSetter implements UniformSetter {
    private ShieldSprite shield;

    /**
     * Constructs a new {@link ShieldUniformSetter}.
     *
     * @param shield the shield to draw
     */
    ShieldUniformSetter(ShieldSprite shield) {
        this.shield = shield;
    }

    @Override
    public final void bind(ShaderProgram program) {
        float[] sharedMat = this.shield.getModelMatrix();
        // In a column-major GL model matrix, elements 12 and 13 are the x/y translation. Elements
        // 0 and 5 are the x/y scale when there is no rotation.
        GLES20.glUniform2f(program.getUniformLocation("center"), sharedMat[12], sharedMat[13]);
        GLES20.glUniform2f(program.getUniformLocation("dims"), sharedMat[0], sharedMat[5]);
        // This is the pulse taken at the last activation.
        GLES20.glUniform1f(program.getUniformLocation("offset"), this.shield.prevPulse);
    }

    @Override
    public final void unbind(ShaderProgram program) {}
}
