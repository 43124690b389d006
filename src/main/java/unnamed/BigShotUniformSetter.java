/*
 * Fills the big shot shader's uniforms from its sprite each time the program is bound; unbind does
 * nothing.
 */
package unnamed;

import android.opengl.GLES20;

final class BigShotUniformSetter implements UniformSetter {
    private BigShotSprite shot;

    BigShotUniformSetter(BigShotSprite sprite) {
        this.shot = sprite;
    }

    @Override
    public final void bind(ShaderProgram program) {
        float[] sharedMat = this.shot.getModelMatrix();
        // In a column-major 4x4 model matrix, elements 12 and 13 hold the x and y translation, so
        // they give the shot's drawn position.
        GLES20.glUniform2f(program.getUniformLocation("center"), sharedMat[12], sharedMat[13]);
        // The radius passed is half the sprite width, e.g. 32 for a 64-wide sprite.
        GLES20.glUniform1f(program.getUniformLocation("ball_width"), this.shot.getWidth() / 2.0F);
    }

    @Override
    public final void unbind(ShaderProgram program) {}
}
