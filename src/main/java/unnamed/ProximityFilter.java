package unnamed;

import obterix.shmupu.PlayerShip;

public final class ProximityFilter 
extends AnchoredBox 
implements CollisionRule
{
	public ProximityFilter( 
			Sprite host, 
			float scaleX, 
			float scaleY
	) 
	{
		super(
				host, 
				scaleX, 
				scaleY
		);
	}

	/**
	 * Accepts only a PlayerShip that is also a CollisionTarget and is not dead, and that
	 * collides with both the host and this box.
	 */
	@Override
	public final boolean isHitBy( Sprite sprite ) 
	{
		boolean hit;
		
		if( 
				sprite instanceof PlayerShip && 
				sprite instanceof CollisionTarget 
		)
		{
			CollisionTarget target = (CollisionTarget)sprite;
			
			hit = !((Damageable)sprite).isDead() &&
					  Collisions.canCollide( sprite, host ) &&
					  Collisions.overlaps( this, target )
			;
		}
		else {
			hit = false;
		}
		
		return hit;
	}
}
