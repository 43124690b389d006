/*
 * Six-vertex quad for ShaderBatch that, on creation, writes the numbers 0 to 5 into the first of
 * the four fields ShaderBatch appends.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class ShaderQuad extends Quad {

	public ShaderQuad(FloatBuffer vertices, int offset, FrameSpec frameFmt) {
		super(vertices, offset, 6, frameFmt);
		
		// set special fields
		setFloatsAt(this.getAttributeCount() - 4, 0.0f, 1.0f, 2.0f, 3.0f, 4.0f, 5.0f);
	}

	@Override
	public final void visit(MeshState state) {

	}
	
	@Override
	public final void visit(PropertyState state) {
		
	}

}
