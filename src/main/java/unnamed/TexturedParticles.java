/*
 * Draws particles as textured, tinted quads. Each particle is a ShaderParticles, either standalone
 * or backed by a slot of the shared vertexBuffer, and enqueueParticles draws the whole buffer at
 * once. loadTexture queues a single-frame upload and then the lookup that sets the texture. Until
 * the lookup runs, bindTexture binds no texture of its own.
 */
package unnamed;

import android.opengl.GLES20;

import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.ParticleSys;

public class TexturedParticles extends ParticleSys
{
	private VertexData texture;
	
	public TexturedParticles()
	{
		super(true);
	}
	
	@Override
	protected void bindTexture() 
	{
		if (texture != null) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.handle);
		}
		super.bindTexture();
	}
	
	public final void setTexture(VertexData texture)
	{
		this.texture = texture;
	}
	
	@Override
	protected final Particle createParticle()
	{
		return new ShaderParticles(this);
	}
	
	@Override
	protected final Particle createParticleAt(int slot)
	{
		return new ShaderParticles(this, new BufferSlice(vertexBuffer, slot));
	}
	
	@Override
	protected final void enqueueParticles()
	{
		GameViewGLES2.getInstance().drawTexturedBuffer(vertexBuffer);
	}
	
	public final void loadTexture(int resId)
	{
		TextureCache.getInstance().loadTexture(resId, 1);
		
		GameViewGLES2.getInstance().queueEvent(new TextureLoadTask(this, resId));
	}
}
