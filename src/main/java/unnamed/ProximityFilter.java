package unnamed;

import obterix.shmupu.PlayerShip;

public final class ProximityFilter 
extends AnchoredBox 
implements CollisionRule
{
	public ProximityFilter( 
			Sprite host, 
			float coolingRatio, 
			float speedRatio
	) 
	{
		super(
				host, 
				coolingRatio, 
				speedRatio
		);
	}

	/**
	 * Accepts only a PlayerShip that is also a CollisionTarget and is not dead, and that
	 * collides with both the host and this box.
	 */
	@Override
	public final boolean isHitBy( Sprite sp ) 
	{
		boolean context;
		
		if( 
				sp instanceof PlayerShip && 
				sp instanceof CollisionTarget 
		)
		{
			CollisionTarget ct = (CollisionTarget)sp;
			
			context = !((Damageable)sp).isDead() &&
					  Collisions.canCollide( sp, host ) &&
					  Collisions.overlaps( this, ct )
			;
		}
		else {
			context = false;
		}
		
		return context;
	}
}
