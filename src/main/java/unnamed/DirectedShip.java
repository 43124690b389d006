/*
 * A barrier ship that waits for a delay, measured in the same units as update's delta, and then
 * switches to a random straight-line trajectory. createDirected maps a direction index to one of
 * the four edge ship classes and starts the countdown. Drifting is turned off. The time left on
 * the countdown is saved and restored under key + ".d".
 */
package unnamed;

import android.os.Bundle;

import obterix.spritelib.trajectory.CardinalLineTrajectory;

public class DirectedShip
extends TrajectoryShip
{	
	private boolean timing;
	private int remaining;
	
	public DirectedShip( int orientation )
	{
		super( orientation );
		
		shouldDrift = false;
	}
	
	public static TrajectoryShip createDirected(
			int direction, 
			int delay
	) 
	{
	
		// The index follows the order of Dir.values(): NORTH builds a NorthEdgeShip, EAST an
		// EastEdgeShip, SOUTH a SouthEdgeShip and WEST a WestEdgeShip.
		CardinalLineTrajectory.Dir orientation =
				CardinalLineTrajectory.Dir.values()[direction]
		;
		
		DirectedShip dir = null;
		
		switch( orientation ) 
		{
			case NORTH:
				dir = new NorthEdgeShip();
				break;
			case EAST:
				dir = new EastEdgeShip();
				break;
			case SOUTH:
				dir = new SouthEdgeShip();
				break;
			case WEST:
				dir = new WestEdgeShip();
				break;
			default:
				break;
		}
		
		dir.scheduleTrajectory( delay );

		return dir;
	}
	
	private void scheduleTrajectory( int delay ) 
	{
		remaining = delay;
		timing    = true;
	}

	@Override
	public final void update( int delta )
		throws GameException
	{
		// The parent moves the ship first, so on the frame the delay runs out the ship still
		// follows its old path. The new trajectory takes over on the next frame.
		super.update( delta );
		
		if( timing ) 
		{
			remaining -= delta;
			
			// With a delay of 500 and a delta of 16, the count reaches -12 on the 32nd frame, and
			// randomizeTrajectory replaces the edge ship's looping path.
			if( remaining <= 0 ) 
			{
				this.randomizeTrajectory();
				timing = false;
			}
		}
	}
	
	@Override
	public final void saveState( Bundle bundle )
	{
		super.saveState( bundle );
		
		bundle.putInt( key + ".d", remaining );
	}
	
	@Override
	public final void restoreState( Bundle bundle )
		throws GameException
	{
		super.restoreState( bundle );
		
		remaining = bundle.getInt( key + ".d" );
		
		// The countdown is armed again only when time was left. Otherwise timing keeps its false
		// default, and the trajectory restored by the parent stays.
		if( remaining > 0 ) 
		{
			scheduleTrajectory( remaining );
		}
	}
}
