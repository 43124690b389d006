/*
 * A vertical barrier as tall as the screen and 40 wide. It starts at x = width - 1 and loops along
 * a horizontal path at speed 2.5. With the transition shown, it stops at 1.5 tenths of the screen
 * width; without it, it goes to -getWidth() + 1.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public final class WestEdgeShip 
extends DirectedShip
{	
	public WestEdgeShip()
	{	
		this( 0 );
	}
	
	private WestEdgeShip( int i )
	{	
		this( 0, true );
	}
	
	public WestEdgeShip( int offset, boolean showTransition  )
	{	
		super( 1 );

		float height = GameViewGLES2.getInstance().getLogicalHeight();
		float width  = GameViewGLES2.getInstance().getLogicalWidth();
		
		setHeight( (int)height );
		setPosition( width - 1, offset );
		
		PathSequence pathing = 
				new PathSequence( 
						getX(), 
						getY()	
				);
		pathing.setSpeed( 2.5f );

		if( showTransition )
		{
			// On a 720-wide screen the stop is 720 / 10 * 1.5 = 108.
			pathing.addPoint(
				(int)(GameViewGLES2.getInstance().getLogicalWidth() / 10.0f * (1.5)),
				offset
			);
		}
		else 
		{
			pathing.addPoint( 
					-getWidth() + 1,
					offset	
			);
		}
		
		pathing.addPoint( 
				(int)(width - 1),
				offset	
		);
		
		pathing.setLooping();
		
		trajectory = pathing;
	}

}
