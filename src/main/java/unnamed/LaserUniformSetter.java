/*
 * Splits the line from the shooter's center to the laser target's center into quarters. Each
 * segment gets, by its mode, one quarter as its own shooter and target uniforms, plus the beam
 * width.
 */
package unnamed;

import android.opengl.GLES20;

import obterix.shmupu.Laser;

final class LaserUniformSetter implements UniformSetter {
    private LaserWaveEffect segment;

    LaserUniformSetter(LaserWaveEffect segment) {
        this.segment = segment;
    }

    @Override
    public final void bind(ShaderProgram program) {
        float offsetX = (Laser.getTarget(this.segment.laser).getCenterX() - this.segment.laser.shooter.getCenterX()) / 4;
        float offsetY = (Laser.getTarget(this.segment.laser).getCenterY() - this.segment.laser.shooter.getCenterY()) / 4;

        // Segment mode m runs from shooter + m quarters to shooter + (m+1) quarters. For example,
        // shooter (0,0), target (0,400) and mode 2 give shooter uniform (0,200) and target
        // (0,300).
        GLES20.glUniform2f(program.getUniformLocation("target"), this.segment.laser.shooter.getCenterX() + (this.segment.mode
            + 1) * offsetX, this.segment.laser.shooter.getCenterY() + (this.segment.mode + 1) * offsetY);
        GLES20.glUniform1f(program.getUniformLocation("laser_width"), Laser.getBeamWidth(this.segment.laser));
        GLES20.glUniform2f(program.getUniformLocation("shooter"),
                this.segment.laser.shooter.getCenterX() + offsetX * this.segment.mode,
                            this.segment.laser.shooter.getCenterY() + offsetY * this.segment.mode);
    }

    @Override
    public final void unbind(ShaderProgram program) {
    }
}
