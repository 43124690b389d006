/*
 * Sets up a continuously repeating smoke emitter that fades from translucent grey to transparent,
 * with speeds and sizes scaled by size / 70. Size 140 gives ratio 2: speed 12, speed variance 8,
 * start size 140 with variance 40, and end size 400. Speeds are truncated to whole numbers, so
 * size 50 gives speed 4.
 */
package unnamed;

import obterix.spritelib.ParticleSys.Repeat;
import obterix.spritelib.R;

public final class SmokeParticles extends TexturedParticles 
{
	private SmokeParticles(int size) 
	{
		float zoomRatio = size / 70f;
		
		this.loadTexture(R.raw.smoke_tex);
		
		this.repeatMode = Repeat.REPEAT_CONTINUOUSLY;
				
		this.setOriginY(85);
		this.setOriginX(0.42f);
		this.setLifeFrames((int)(1000f / GameThread.targetFrameMs));
		this.setMaxParticles(30);
		this.setStartColor(0.7f, 0.7f, 0.7f, 0.7f);
		this.setStartColorVariance(0.1f, 0.1f, 0.1f, 0f);
		this.setEndColor(0f, 0f, 0f, 0f);
		this.setEndColorVariance(0f, 0f, 0f, .1f);
		this.setGravity(0f, 0f);
		this.setEmitWidth(1);
		this.setEmitMode(2);
		this.setEmitHeight(30);
		this.setSpeed((int)(6f * zoomRatio));
		this.setSpeedVariance((int)(4f * zoomRatio));
		
		this.startSize = (int)(70f * zoomRatio);
		this.startSizeVariance = (int)(20f * zoomRatio);
		this.endSize = (int)(200f * zoomRatio);
		this.endSizeVariance = 0;
	}
	
	public SmokeParticles(int size, int standGroundAltitude)
	{
		this(size);
		this.setOriginY(85);
		this.setOriginX(0.42f);
	}
}
