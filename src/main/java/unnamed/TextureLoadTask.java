/*
 * Runs on the rendering thread and gives the owning particle system frame 0 of its resource as its
 * texture.
 */
package unnamed;

final class TextureLoadTask implements Runnable
{
	private TexturedParticles owner;
	private final int resourceId;
	
	TextureLoadTask(TexturedParticles owner, int resourceId)
	{
		this.owner = owner;
		this.resourceId = resourceId;
	}
	
	@Override
	public final void run()
	{
		this.owner.setTexture(TextureCache.getInstance().getFrame(this.resourceId, 0));
	}
}
