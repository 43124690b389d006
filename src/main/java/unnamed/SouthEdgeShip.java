/*
 * A horizontal barrier as wide as the screen and 40 high, looping along a vertical path at speed
 * 2.5. With the transition shown, the stop is set back from the far edge by a width-based margin
 * and by twice the bar's height. Without it, the stop is height - 1.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public final class SouthEdgeShip
extends DirectedShip
{
	public SouthEdgeShip()
	{	
		this( 0 );
	}
	
	private SouthEdgeShip( int offset )
	{	
		this( 0, true );
	}
	
	/**
	 * A full-width horizontal bar that starts at y = -getHeight() + 1. Its path loops between the
	 * far stop and that start.
	 */
	public SouthEdgeShip( int offset, boolean showTransition )
	{	
		super( 0 );

		float height = GameViewGLES2.getInstance().getLogicalHeight();
		  setWidth( (int) GameViewGLES2.getInstance().getLogicalWidth() );
		
		setPosition( offset, -getHeight() + 1 );
		
		PathSequence pathing = 
				new PathSequence( 
						getX(), 
						getY()	
				);
		
		pathing.setSpeed( 2.5f );
		
		if( showTransition )
		{
			// On a 720 by 1280 screen this is 1280 - 40 - 131.9 - 40 = 1068.1, truncated to 1068.
			pathing.addPoint(
				offset,
				(int)((height - getHeight() - 
					GameViewGLES2.getInstance().getLogicalWidth() / 8.19 * 1.5 - getHeight()	
				))	
			);
		}
		else 
		{
			pathing.addPoint( 
					offset,
					(int)(height - 1)	
			);
		}
		
		pathing.addPoint( 
				offset,
				-getHeight() + 1	
		);

		pathing.setLooping();
		
		trajectory = pathing;
	}	
}
