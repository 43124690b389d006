package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import obterix.spritelib.GameViewGLES2;

final class GlSpriteRenderer implements SpriteRenderer 
{
	private SpriteView view;
	private float[] modelMatrix;
	private boolean dirty;
	PropertyState state;
	
	public GlSpriteRenderer(SpriteView v)
	{
		this.modelMatrix = new float[16];
		this.view = v;
		this.state = new PropertyState();
		this.view.setState(this.state);
	}
	
	public GlSpriteRenderer(SpriteView v, int frameIndex)
	{
		this(v);
		// Preset index that commitState uses to pick the group's texture.
		this.state.setIndex(frameIndex);
	}
	
	@Override
	public final void draw() 
	{	
		// Bind the texture and model matrix, then draw the frame's buffer
		if (this.state.needsUpdate && this.state.mesh != null && this.state.values != null)
		{
			// mesh arrives asynchronously via TextureBindTask and values only on the first dirty
			// commit; until both exist nothing is drawn.
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.state.mesh.handle);
			GLES20.glUniformMatrix4fv(GameViewGLES2.getInstance().getShaderHandle(GameViewGLES2.alphaShader), 1 , false, this.state.values, 0);
			GameViewGLES2.getInstance().drawAlphaBuffer(this.state.mesh.buffer, this.state.alpha);
		}
	}

	/**
	 * animationId serves both as the state index and as the frame number in the cache key. The
	 * cache task is queued before TextureBindTask.
	 */
	@Override
	public final void loadFrame(int frameSourceId, int animationId, int frameCount)
	{
		// Set texture slot identifier
		this.state.setIndex(animationId);
		
		// Queue the texture set for this resource
		TextureCache.getInstance().loadTexture(frameSourceId, frameCount);
		
		// Fetch the texture handle on the rendering thread
		GameViewGLES2.getInstance().queueEvent(new TextureBindTask(this, frameSourceId, animationId));
	}

	@Override
	public final void updateMatrix()
	{
		// Each call post-multiplies, so vertices are first scaled to width by height, then rotated
		// about Z by rotation degrees, then moved to the centre.
		Matrix.setIdentityM(this.modelMatrix, 0);
		Matrix.translateM(this.modelMatrix, 0, this.view.getCenterX(), this.view.getCenterY(), 0);
		Matrix.rotateM(this.modelMatrix, 0, view.rotation, 0f, 0f, 1f);
		Matrix.scaleM(this.modelMatrix, 0, this.view.width, this.view.height, 1f);
		this.dirty = true;
	}
	
	@Override
	public final void commitState()
	{
		// Apply and flush a modified model MVP matrix
		// Don't apply changes otherwise !
		if (this.dirty) 
		{			
			// Cloned so later updateMatrix calls cannot alter the committed values.
			this.state.setValues(this.modelMatrix.clone());
			this.dirty = false;
		}
		
		// A grouped sprite copies the group texture at its index once; state.index must lie within
		// that array.
		if (this.state.mesh == null && this.view.isInGroup())
		{
			final VertexData [] frames = this.view.group.getTextures();
			
			if (frames != null)
			{
				this.state.setMesh(frames[this.state.index].copy());
			}
		}
	}
}
