/*
 * One bolt of a LightningRing. It starts at a random point on a circle around the ring's centre,
 * at a radius between 0.3 and 0.5 of half the ring's width, and runs to a point on the ring's
 * bounding box chosen by the bolt's angle. The straight line between them is split into equal
 * segments. Each segment is a Vector4Accessor that claims the next slot in the ring's shared
 * VertexBuffer, so all bolts of one ring write into one buffer in the order they are built.
 * LightningRing jitters the segment ends and calls translate when the ring moves.
 */
package unnamed;

public final class LightningBolt
{
	private float      maxRadiusFactor = 0.5f;
	private float      minRadiusFactor = 0.3f;
	
	LightningRing      ring;
	Vector4Accessor[]  segments;
	float     minRadius;
	
	private float     maxRadius;
	private float      angle;
	private VertexBuffer buffer;
	int                jitter = 4;
	
	public LightningBolt(
			LightningRing ring,
			float          angle
	)
	{
		this.angle = angle;
		this.buffer = ring.getBuffer();
		this.ring   = ring;
		
		// For the 210-wide ring, minRadius is 0.3 * 105 = 31.5 and maxRadius is 0.5 * 105 = 52.5.
		minRadius = minRadiusFactor * 
				    ring.getWidth() / 2;
		
		maxRadius = maxRadiusFactor * 
				    ring.getWidth() / 2;
		
		buildBolt();
	}
	
	private void buildBolt() 
	{
		float stepX, stepY, startX, startY, endX, endY, radius;
		int nodeCount, index;
		float[] samples;
		float accepted[] = new float[2];
		
		// Drawn evenly from [minRadius, maxRadius).
		radius = (float)(
				minRadius + 
				(maxRadius - minRadius) * 
				Math.random()		
			)
		;
		
		// The start lies on that circle at the bolt's angle; an angle of 0 puts it at (centerX +
		// radius, centerY).
		startX   = (float)(ring.getCenterX() + Math.cos( angle ) * radius);
		startY   = (float)(ring.getCenterY() + Math.sin( angle ) * radius);
		
		// pick an end point on the ring's border, in the octant of the angle
		if( angle < (float)(Math.PI / 4) ) 
		{
			// The ring passes angles from 0 up to but not including 2π, and each angle falls into
			// exactly one branch. A value of 2π or more would leave the end at (0, 0).
			accepted[0] = ring.getX() + ring.getWidth();
			accepted[1] = (float)(
					Math.random() * ring.getHeight() / 2 + ring.getCenterY()			
			);
		}
		else if( angle < (float)(Math.PI / 2) ) 
		{
			accepted[0] = (float)(
					Math.random() * ring.getWidth() / 2 + ring.getCenterX()			
			);
			accepted[1] = ring.getY() + ring.getHeight();
		}
		else if( angle < (float)(3 * Math.PI / 4) ) 
		{
			accepted[0] = (float)(
					Math.random() * -ring.getWidth() / 2 + ring.getCenterX()			
			);

			accepted[1] = ring.getY() + ring.getHeight();
		}
		else if( angle < Math.PI ) 
		{
			accepted[0] = ring.getX();
			accepted[1] = (float)(
					Math.random() * ring.getHeight() / 2 + ring.getCenterY()			
			);			
		}
		else if( angle < (float)(5 * Math.PI / 4) ) 
		{
			accepted[0] = ring.getX();
			accepted[1] = (float)(
					Math.random() * -ring.getHeight() / 2 + ring.getCenterY()			
			);			
		}
		else if( angle < (float)(3 * Math.PI / 2) ) 
		{
			accepted[0] = (float)(
					Math.random() * -ring.getWidth() / 2 + ring.getCenterX()			
			);
			accepted[1] = ring.getY();
		}
		else if( angle < (float)(7 * Math.PI / 4) ) 
		{
			accepted[0] = (float)(
					Math.random() * ring.getWidth() / 2 + ring.getCenterX()			
			);
			accepted[1] = ring.getY();
		}
		else if( angle < (float)(2 * Math.PI) ) 
		{
			accepted[0] = ring.getX() + ring.getWidth();
			accepted[1] = (float)(
					Math.random() * -ring.getHeight() / 2 + ring.getCenterY()			
			);			
		}
	
		// Math.random() * 1 truncates to 0, so nodeCount is always 3. That gives 10 samples and 3
		// segments.
		nodeCount   = (int)(
				 Math.random() * 1 ) + 3
		;

		   // Pairs of floats: the start, one end for each node, and a spare pair that the
		   // write-ahead in the loop fills.
		   samples  = new float[(nodeCount + 2) * 2]; 
		   samples[0] = startX;
		   samples[1] = startY;
		   
		endX   = accepted[0];
		endY   = accepted[1];
		
		// Splits the line into nodeCount equal steps; a start of (100, 0) and an end of (160, 30)
		// give a step of (20, 10).
		stepX = (endX - startX) / (nodeCount);
		stepY = (endY - startY) / (nodeCount);
		
		this.segments = new Vector4Accessor[nodeCount];		
		
		for(int i = 0; i < nodeCount; i++) 
		{
			// index is the x of pair i + 1, so each segment starts at the end the previous pass
			// wrote.
			index         = (i + 1) * 2;
			
			startX        = samples[ index - 2 ];
			startY        = samples[ index - 1 ];
			
			endX          = startX + stepX;
			samples[index] = endX;
			// Writing two slots ahead stays in bounds: the last index + 3 is 2 * nodeCount + 3,
			// below the array length.
			samples[index + 2] = endX;
			
			endY          = startY + stepY;
			samples[index + 1] = 
			samples[index + 3] = endY;
			
			// The post-increment gives this segment the buffer's current count as its slot and
			// raises the count for the next one.
			Vector4Accessor q = new Vector4Accessor(
					buffer,
					buffer.capacity++
			);
			// Segments start out in a straight line; the zigzag only comes from LightningRing's
			// jitter.
			q.set( startX, startY, endX, endY );
					
			segments[i] = q;
		}
	}
	
	/**
	 * Reads each segment and writes it back shifted; an offset of (5, 0) moves (10, 10, 30, 20) to
	 * (15, 10, 35, 20).
	 */
	public final void translate(float offsetX, float offsetY)
	{
		Vector4Accessor q;
		float[] transform;
		
		for( int i = 0; i < segments.length; i++ )
		{
			q         = segments[i];
			transform = q.get();
			
			q.set(
					transform[0] + offsetX,
					transform[1] + offsetY,
					transform[2] + offsetX,
					transform[3] + offsetY
			);
		}
	}
}
