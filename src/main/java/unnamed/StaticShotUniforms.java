/*
 * Fills the static shot shader's uniforms from the shot that owns it. bind always sends the four
 * color entries, then, by trajectory direction, sends a center and a half size on one axis. North
 * and south use the x translation and half the x scale; east and west use the y translation and
 * half the y scale. Other directions send neither, so those uniforms keep the values the program
 * last held. unbind does nothing.
 */
package unnamed;

import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform4f;

import obterix.spritelib.trajectory.CardinalLineTrajectory;

final class StaticShotUniforms implements UniformSetter {

	private StaticShot owner;
	private static int[] dirOrdinalCache;
	/**
	 * The same table as StaticShot's, built once on first use. A Dir constant missing at run time
	 * raises NoSuchFieldError, which is caught, so its slot stays 0 and matches no case.
	 */
	private static int[] dirOrdinals() {
		int[] out = dirOrdinalCache;
		if (out != null)
			return out;
		out = new int[CardinalLineTrajectory.Dir.values().length];
		try {
			out[CardinalLineTrajectory.Dir.EAST.ordinal()] = 1;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.EAST_NORTH_EAST.ordinal()] = 2;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.EAST_SOUTH_EAST.ordinal()] = 16;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.NORTH.ordinal()] = 5;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.NORTH_EAST.ordinal()] = 3;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.NORTH_NORTH_EAST.ordinal()] = 4;
		} catch (final NoSuchFieldError ignored) { }
		
		try {
			out[CardinalLineTrajectory.Dir.NORTH_NORTH_WEST.ordinal()] = 6;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.NORTH_WEST.ordinal()] = 7;
		} catch (final NoSuchFieldError ignored) { }
		
		try {
			out[CardinalLineTrajectory.Dir.SOUTH.ordinal()] = 13;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.SOUTH_EAST.ordinal()] = 15;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.SOUTH_SOUTH_EAST.ordinal()] = 14;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.SOUTH_SOUTH_WEST.ordinal()] = 12;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.SOUTH_WEST.ordinal()] = 11;
		} catch (final NoSuchFieldError ignored) { }
		
		try {
			out[CardinalLineTrajectory.Dir.WEST.ordinal()] = 9;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.WEST_NORTH_WEST.ordinal()] = 8;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			out[CardinalLineTrajectory.Dir.WEST_SOUTH_WEST.ordinal()] = 10;
		} catch (final NoSuchFieldError ignored) { }
	
		dirOrdinalCache = out;
		return out;
	}

	StaticShotUniforms(StaticShot owner) { this.owner = owner; }
	
	@Override
	public final void bind(ShaderProgram sp) {
		// tr is the owner's model matrix: entries 0 and 5 are read as scales, and 12 and 13 as
		// translation.
		float[] tr = owner.getModelMatrix();
		glUniform4f(sp.getUniformLocation("color"), owner.color[0],
				owner.color[1], owner.color[2], owner.color[3]);

		switch (dirOrdinals()[owner.trajectory.getDir().ordinal()]) {
		// Cases 5 and 13 are north and south: with tr[0] at 8, half_size is 4.
		case 5:
		case 13:
			glUniform1f(sp.getUniformLocation("center"), tr[12]);
			glUniform1f(sp.getUniformLocation("half_size"), tr[0] / 2.0f);
			break;
		// Cases 1 and 9 are east and west, which use tr[13] and tr[5] instead.
		case 1:
		case 9:
			glUniform1f(sp.getUniformLocation("center"), tr[13]);
			glUniform1f(sp.getUniformLocation("half_size"), tr[5] / 2.0f);
			break;
		}
	}

	@Override
	public final void unbind(ShaderProgram sp) {
	}
}
