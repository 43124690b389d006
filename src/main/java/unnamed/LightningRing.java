/*
 * A 210 by 210 sprite ringed by 50 lightning bolts, spread evenly by angle around its centre. All
 * bolt segments share one VertexBuffer, so one drawPolygon call per update() draws them all.
 * update(delta) adds up time and, once it passes the threshold, nudges the inner segment ends of
 * every bolt and joins each following segment to the moved end. setX and setY move the bolts by
 * the same amount as the sprite.
 */
package unnamed;

import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

public final class LightningRing
extends Sprite
{
	private VertexBuffer buffer;
	private  LightningBolt[] bolts;
	private int boltCount = 50;
	private int threshold = 10;
	private int accumulated;

	public LightningRing(
			float x, float y
	)
	{
		super( 
				GameView.getGameContext().getContext()	
		);
		
		state = new ObjectState();
		
		this.setWidth(  Math.round( 210.0f ) );
		this.setHeight( Math.round( 210.0f ) );
		
		// Room for 4 slots per bolt; each bolt currently claims 3.
		buffer = new VertexBuffer( boltCount * 4 );
		// The buffer must exist first, because each LightningBolt fetches it through getBuffer in
		// its constructor.
		bolts  = new LightningBolt[boltCount];
		
		for( int i = 0; i < boltCount; i++ ) 
		{
			// Angles step by 2π / 50, or 7.2 degrees; i = 25 gives π.
			bolts[i] = new LightningBolt(
				this, i * (float)(Math.PI * 2) / boltCount
			);	
		}
	}
	
	@Override
	public final void update() 
	{
		super.update();
		
		GameViewGLES2.getInstance().drawPolygon( 
				this.buffer,
				new float[]{ 0.5f, 0.5f, 1.0f, 0.4f }
		);
	}
	
	@Override
	public final void setX( float x ) 
	{
		// dx is taken before super.setX changes getX; moving from 100 to 110 shifts every bolt by
		// 10.
		float dx = x - getX();
		
		for( LightningBolt bolt: bolts ) {
			bolt.translate(dx, 0.0f);
		}
		
		super.setX( x );
	}
	
	@Override
	public final void update( int delta ) 
		throws GameException 
	{
		super.update( delta );

		accumulated += delta;
		
		float[] coords;
		float   offsetX, offsetY, startX, startY, x, y;
		Vector4Accessor p;
		int i;
		
		// The test is strict and the remainder is dropped. A delta of 5 runs the jitter every
		// third frame (5, 10, 15), and a delta of 16 runs it every frame.
		if( accumulated > threshold ) 
		{
			for( LightningBolt q: bolts ) 
			{
				// The last segment's end is never moved. With 3 segments per bolt, the first two
				// segments' ends jitter.
				for( 
						i = 0; 
						i < q.segments.length - 1; 
						i++ 
				)
				{
					p      = q.segments[i];
					coords = p.get();
					
					// Each offset is in [0, jitter), so [0, 4) by default.
					offsetX = (float)( Math.random() * q.jitter    );
					offsetY = (float)( Math.random() * q.jitter    );
					startX  =							   coords[2];
					startY  =						       coords[3];
					
					// The end moves right on a coin flip while it is at or left of the box's right
					// edge, and always when it is at or left of the left edge. Otherwise it moves
					// left, which pulls ends back toward the box.
					if( 
							(
								Math.random() <= 0.5 && 
								(coords[2] <= q.ring.getX() + q.ring.getWidth())
							) 
							||
							coords[2] <= q.ring.getX() 
					) {
						x  = startX + offsetX;
					}
					else {
						x  = startX - offsetX;
					}
					// A move is kept only if it leaves the end more than minRadius from the centre
					// on that axis. With centerX 105 and minRadius 31.5, x = 120 is 15 away and is
					// dropped.
					if( Math.abs(x - q.ring.getCenterX()) > q.minRadius ) {
						coords[2] = x;
					} 
					
					if( 
							(
								Math.random() <= 0.5 && 
								    (coords[3] <= q.ring.getY() + q.ring.getHeight())
						    ) 
							||
							coords[3] <= q.ring.getY() 
					) {
						y  = startY + offsetY;
					}
					else {
						y  = startY - offsetY;
					}					
					if( Math.abs(y - q.ring.getCenterY()) > q.minRadius ) {
						coords[3] = y;
					}					
					
					// The segment's start is written back unchanged; only its end moves.
					p.set( coords[0], coords[1], coords[2], coords[3] );
					
					// the next segment starts where this one now ends
					if( i + 1 < q.segments.length ) 
					{
						Vector4Accessor p2 = q.segments[i + 1];
						float[] next = p2.get();
						
						p2.set( coords[2], coords[3], next[2], next[3] );
					}
				}
			}
			
			accumulated = 0;
		}
	}
	
	@Override
	public final void setY( float y )
	{
		// As in setX, dy must be read before super.setY moves the sprite.
		float dy = y - this.getY();
		
		for( LightningBolt bolt: bolts ) {
			bolt.translate(0.0f, dy);
		}
		super.setY( y );
	}
	
	@Override
	public final void onUpdateFrame() {}
	
	public final VertexBuffer getBuffer() {
		return buffer;
	}
}
