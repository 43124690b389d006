/*
 * A shader sprite for the engine combustion effect. It has no vertex attributes and two uniforms,
 * which EngineFlameUniforms fills on each bind. currentSize starts at half of the base size and
 * sets the flame's width.
 */
package unnamed;

import obterix.shmupu.R;

public final class EngineFlame
extends ShaderSprite
{
	public final int baseSize;	
	public final int halfSize;
	public       int currentSize;
	
	public EngineFlame(int size) 
	{ 
		super( R.raw.fpship_engine_combustion );
		
		this.active2  = false;
		this.baseSize = size;
		// Integer division: a size of 30 or of 31 both give 15.
		this.halfSize =	baseSize / 2;
			
		this.currentSize = halfSize;
		
		setAttributeNames( (String[]) null );
		setUniformNames( 
				new String[]{ "center", "ball_width" } 
		);
		
		uniformSetter = new EngineFlameUniforms( this );
	}

	
	@Override
	public final void update()
	{
		super.update();
	}
	
	@Override
	public final void update( int delta ) throws GameException
	{
		super.update( delta );
	}

	/** Not saved: the player ship builds it again. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
