/*
 * A neon barrier body drawn through one ShaderBatch that all barriers share. side 0 is a
 * horizontal bar 40 high, and side 1 is a vertical bar 40 wide. The ProximityFilter set as its
 * collision rule covers half the bar's thickness. Each update pushes an overlapping player ship to
 * one side of the bar, slows it and deals 5 damage. The barrier then follows its trajectory, or
 * drifts if it has none, and leaves the sprite manager once off screen. Subclasses and factories
 * set the size, the position and the trajectory.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.R;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.trajectory.CardinalLineTrajectory;

public class TrajectoryShip 
extends Body implements Damageable, Boundable
{
	/**
	 * Both statics are shared by every barrier. The batch is built again when GameViewGLES2
	 * returns a different view.
	 */
	private static GameViewGLES2 glView;
	private static ShaderBatch barrierBatch;
	
	private int elapsed;
	Mover trajectory;
	
	private ProximityFilter proximity;
	private int side;
	private float glowWidth = 10.0f;
	private float glowHeight = 15.0f;
	public boolean shouldDrift = true;
	private int hitDamage = 5;
	public boolean removeOffscreen = true;
	
	private boolean needsInit = true;
	boolean persistent = true;
	
	// (re)creates the shared barrier batch whenever the GL view changes
	protected static ShaderBatch createBarrierBatch() 
	{
		GameViewGLES2 newView = GameViewGLES2.getInstance();
		
		if( 
				glView    != newView || 
				barrierBatch == null 
		)
		{
			glView       = newView;
			ShaderBatch batch = new ShaderBatch(
					40, 
					R.raw.fneon_barrier_batched,
					"f2,f4",
					"center",
					"params"
			);
			// Every barrier draws at the NEON_BARRIER depth.
			batch.setDepth( Game.getDepth( Game.SpriteType.NEON_BARRIER ) );
			
			if( barrierBatch != null ) {
				newView.removeBatch(barrierBatch);
			}
			
			barrierBatch = batch;
			newView.addBatch(barrierBatch);
		}

		return barrierBatch;
	}
	
	@Override
	public final void setWidth(int w) 
	{
		super.setWidth(w);
		
		// Only the thickness sets the glow, which is the width for a vertical bar and the height
		// for a horizontal one.
		if( side == 1 ) {
			applySize(w);
		}
		
		// proximity must already exist; the constructors assign it before any resize.
		proximity.updateBounds();
	}
	
	@Override
	public final void setHeight(int h) 
	{
		super.setHeight(h);
		
		if( side == 0 ) {
			applySize(h);
		}
		
		proximity.updateBounds();
	}
	
	private void applySize(int d) 
	{
		// A thickness of 40 gives glowHeight 15 and glowWidth 10, the same as the field defaults.
		glowHeight = d * 15 / 40.0f;
		
		glowWidth = d * 1 / 4.0f;
	}
	
	public static TrajectoryShip createShip(
			int widthPercent, 
			int orientation
	) 
	{
		// Always builds a horizontal bar whose width is widthPercent percent of the logical width; 50
		// gives half the screen.
		TrajectoryShip ts = 
				new TrajectoryShip(
						0,
						widthPercent / 100.0f
		);
		// Starts the bar just above y = 0. Orientation 1 lines its right side up with the screen's
		// right edge, 3 puts it at x = 0, and any other value leaves x as it is.
		ts.setY( -ts.getHeight() );
		
		if( orientation == 1 ) 
		{
			ts.setX(
					GameView.getGameContext().getLogicalWidth() - 
					ts.getWidth()
			);
		}
		else if( orientation == 3 ) {
			ts.setX( 0.0f );		
		}
		
		return ts;
	}

	private TrajectoryShip(
			int orientation,
			float scale
	) 
	{
		this( orientation );
	
		// The length is a share of the screen; a scale of 0.5 on a 720-wide screen gives 360.
		if( orientation == 0 ) 
		{
			setWidth( (int)(GameViewGLES2.getInstance().getLogicalWidth() * scale) );
		}
		else if( orientation == 1 ) 
		{
			setHeight( (int)(GameViewGLES2.getInstance().getLogicalHeight() * scale) );
		}						
	}
	
	public TrajectoryShip( 
			int orientation,
			int size
	) 
	{
		this( orientation );
	
		// Sets the bar's length directly to size, along its width for side 0 and its height for
		// side 1.
		if( orientation == 0 ) 
		{
			setWidth( size );
		}
		else if( orientation == 1 ) 
		{
			setHeight( size );
		}			
	}
	
	/** The barrier that GameThread.restoreState makes and restores. */
	public TrajectoryShip()
	{
		this( 0 );
	}

	public TrajectoryShip( 
			int orientation
	) 
	{
		// The shared batch is made, or reused, before the body is built on it.
		super( 
				createBarrierBatch()
		);
		
		// A horizontal bar's box keeps the full length and half the thickness, and a vertical
		// bar's box the reverse.
		proximity = orientation == 0 ? 
				new ProximityFilter(
						this, 1.0f, 0.5f
		 	) :
		 	new ProximityFilter(
		 			this, 0.5f, 1.0f
		 	);

		 // side must be set before the resize below, so that applySize picks the right axis.
		 this.side = orientation;
		 
		 if( orientation == 0 ) 
		 {
			 setHeight( 40 );
		 }
		 else if( orientation == 1 ) 
		 {
			 setWidth( 40 );
		 }	
		 
		 setCollision( proximity );
	}

	@Override
	public final void update()
	{
		super.update();
	}
	
	@Override
	public void update( int delta )
		throws GameException 
	{
		super.update( delta );
		
		elapsed += delta;
		// Keeps the shader's time in [0, 1000); 990 + 16 gives 6.
		elapsed %= 1000;		
		
		Sprite sp = Game.getSpriteManager().findCollision( this, Game.SpriteType.PLAYER_SHIP );
		
		if( sp != null )
		{
			if( side == 0 ) 
			{
				// With the bar at y 500, 40 high, and a ship 60 high, a ship above the centre is
				// set to -60 + 500 - 40 = 400, and one below is set to 500 + 80 = 580.
				if( sp.getCenterY() < this.getCenterY() ) {
					sp.setY( -sp.getHeight() + this.getY() - this.getHeight() );
				}
				else {
					sp.setY( this.getY() + this.getHeight() * 2 );
				}
			} 
			else if( side == 1 ) 
			{ 
				if( sp.getCenterX() < this.getCenterX() ) {
					sp.setX( -sp.getWidth() + this.getX() - this.getWidth() );
				}
				else {
					sp.setX( this.getX() + this.getWidth() * 2 );
				}
			}
			
			// ProximityFilter accepts only PlayerShip sprites, so the casts hold. A GameException
			// is printed and the update goes on.
			try {
				((PlayerShip)sp).setState(PlayerShip.PlayerShipState.DECELERATING);
				
				((Damageable)sp).takeDamage( hitDamage );
			} 
			catch (GameException e) {
				e.printStackTrace();
			}
		}
		
		// A trajectory takes priority over drifting; DirectedShip also turns drifting off.
		if( trajectory != null ) {
			int[] pt = trajectory.next();
			setPosition( pt[0], pt[1] );
		}
		else if( shouldDrift ) {			
			moveY(0.6f);
		}
		
		if( !isOnScreen() &&
			removeOffscreen 
		) 
		{
			Game.getSpriteManager().remove( this );
		}
	}
	
	@Override
	public void saveState( Bundle bundle ) 
	{
		super.saveState( bundle );
		
		if( trajectory != null ) {
			trajectory.saveState( bundle, key );
		}
		
		// The trajectory is saved under the same key, and the side under key + ".o".
		bundle.putInt( key + ".o", side );		
	}
	
	@Override
	public final Rect getBounds() 
	{
		// Collision bounds are the proximity box, not the whole sprite.
		return proximity.getBounds();
	}
	
	/** False for the parts of a BulletPattern, which saves and rebuilds them. */
	@Override
	public final boolean isPersistent() {
		return persistent;
	}

	@Override
	public final boolean isDead() {
		// The barrier always reports itself dead and takes no damage.
		return true;
	}

	@Override
	public final void takeDamage( int damage ) 
	{
	}
	
	@Override
	public void restoreState( Bundle bundle ) 
		throws GameException
	{
		super.restoreState( bundle );
				
		trajectory = Mover.restoreState( bundle, key );
	}
	
	public final void randomizeTrajectory()
	{
		CardinalLineTrajectory.Dir dir;
		
		// A horizontal bar moves along its length, east or west, and a vertical bar north or
		// south, at speed 5 from its current rounded position.
		if( side == 0 ) 
		{
			dir = Math.random() < 0.5 ? 
					CardinalLineTrajectory.Dir.EAST 
					:
					CardinalLineTrajectory.Dir.WEST
			;
		}
		else 
		{
			dir = Math.random() < 0.5 ? 
					CardinalLineTrajectory.Dir.NORTH
					:
					CardinalLineTrajectory.Dir.SOUTH
			;
		}

		trajectory = new CardinalLineTrajectory(
				dir,
				5.0f,
				getRoundedX(), 
				getRoundedY()
		);
	}

	@Override
	public final void detach() {		
		super.detach();
	}

	@Override
	public final void activate() 
	{
		// Fills the batch's data for this barrier: side only on the first activation, the
		// transform and glow sizes only while visible, and elapsed on every call.
		if( shape != null ) 
		{
			if( needsInit ) 
			{
				shape.setFloat(
						1, side, 1	
				);
				
				needsInit    = false;
			}
			
			if( visible ) 
			{
				shape.setFloats(
						0, transform, 0, 12, 2
				);
				
				shape.setFloat(
						1, glowWidth, 2
				);
				
				shape.setFloat(
						1, glowHeight, 3
				);		
			}
			
			shape.setFloat(
					1, elapsed
			);
		}
		
		super.activate();
	}
}
