package unnamed;

import obterix.spritelib.ParticleSys.Repeat;
import obterix.spritelib.R;

/**
 * A particle generator with an explosion effect.
 */
public final class ExplosionParticles extends AdditiveParticles
{
	private ExplosionParticles(int size) 
	{
		// A size of 70 gives a ratio of 1. The public constructor passes its explosionSize: a boss's
		// width of 128 gives about 1.83.
		float zoomRatio = (size / 70f);
		
		this.loadTexture(R.raw.explo_tex);
		
		this.repeatMode = Repeat.REPEAT_CONTINUOUSLY;
		this.setOriginY(79);
		this.setOriginX(0.42f);
		// 400 ms lifetime expressed in frames, e.g. 25 frames at a 16 ms frame target.
		this.setLifeFrames((int)(400f / GameThread.targetFrameMs));
		this.setMaxParticles(8);
		this.setStartColor(1f, 1f, 0f, 1f);
		this.setStartColorVariance(0f, 0f, 1f, 0.5f);
		this.setEndColor(0.5f, 0.5f, 0f, 0f);
		this.setEndColorVariance(0f, 0f, 0f, 0.5f);
		this.setAcceleration(-2.5f);
		this.setEmitWidth((int)(150f * zoomRatio));
		this.setEmitMode(0);
		this.setEmitHeight((int)(150f * zoomRatio));
		this.setSpeed(3f + (35f * zoomRatio));
		this.setSpeedVariance(1f + (3f * zoomRatio));
		// The constant terms keep sizes positive at small ratios: size 10 gives start 12 (variance
		// 6) and end 5.
		this.startSize = 2 + (int)(70f * zoomRatio);
		this.startSizeVariance = 1 + (int)(35f * zoomRatio);
		this.endSize = 2 + (int)(25f * zoomRatio);
		this.endSizeVariance = 1 + (int)(1f * zoomRatio);
	}
	
	public ExplosionParticles(int explosionSize, int standAltitude)
	{
		this(explosionSize);
		this.setOriginY(standAltitude - 21);
		this.setOriginX(0.42f);
	}
}
