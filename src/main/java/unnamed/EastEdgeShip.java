/*
 * A vertical barrier as tall as the screen and 40 wide, which loops along a horizontal path at
 * speed 2.5 between a stop point and its start. With the transition shown, it stops 1.5 tenths of
 * the screen width short of the right edge, less its own width; without it, it goes to width - 1.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public final class EastEdgeShip
extends DirectedShip
{	
	public EastEdgeShip()
	{
		// Chains through the private constructor to offset 0 with the transition shown.
		this( 0 );
	}
	
	private EastEdgeShip( int i )
	{
		this( 
				0,
				true
		);
	}
	
	/**
	 * A full-height vertical bar that starts at x = -getWidth() + 1. Its path loops between the
	 * far stop and that start.
	 */
	public EastEdgeShip( 
			int offset,
			boolean showTransition 
	)
	{
		super( 1 );

		float  height = GameViewGLES2.getInstance().getLogicalHeight();
		float  width  = GameViewGLES2.getInstance().getLogicalWidth();
		
		setHeight( (int) height );
		 setPosition( -getWidth() + 1, offset );
		
		PathSequence pathing = 
				new PathSequence( 
						getX(), 
						getY()	
				);
	
		pathing.setSpeed( 2.5f );
		
		if( showTransition )
		{
			// On a 720-wide screen with the 40-wide bar, the stop is 720 - 40 - 108 = 572.
			pathing.addPoint( 
					(int)((width - getWidth() - 
						(GameViewGLES2.getInstance().getLogicalWidth() / 10.0f * (1.5)
					))),
					offset
				);
		}
		else 
		{
			pathing.addPoint( 
					(int)(width - 1),
					offset	
				);
		}
		pathing.addPoint( 
				-getWidth() + 1,
				offset	
			);
			
		pathing.setLooping();
		
		trajectory = pathing;
	}
}
