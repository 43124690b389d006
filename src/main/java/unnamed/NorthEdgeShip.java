/*
 * A horizontal barrier as wide as the screen and 40 high. It starts at height - 1 and loops along
 * a vertical path at speed 2.5. With the transition shown, it stops at a y derived from the screen
 * width; without it, it goes to -getHeight() + 1.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public final class NorthEdgeShip
extends DirectedShip
{
	public NorthEdgeShip()
	{	
		this( 0 );
	}
	
	private NorthEdgeShip( int offset )
	{	
		this( 0, true );
	}
	
	public NorthEdgeShip( int offset, boolean showTransition )
	{	
		super( 0 );

		float height = GameViewGLES2.getInstance().getLogicalHeight();
		  setWidth( (int) GameViewGLES2.getInstance().getLogicalWidth() );
		setPosition( offset, height - 1 );
		
		PathSequence pathing = 
				new PathSequence( 
						getX(), 
						getY()	
				);
		
		pathing.setSpeed( 2.5f );
		
		if( showTransition )
		{
			// The stop's y comes from the logical width: 720 / 8.19 * 1.5 is about 131.9,
			// truncated to 131.
			pathing.addPoint(
					offset,
					(int)(GameViewGLES2.getInstance().getLogicalWidth() / 8.19 * 1.5)	
					);	
		}
		else 
		{
			pathing.addPoint( 
					offset,
					-getHeight() + 1	
					);
		}
		
		pathing.addPoint( 
				offset,
				(int)(height - 1)	
				);
		pathing.setLooping();
		
		trajectory = pathing;
	}
}
