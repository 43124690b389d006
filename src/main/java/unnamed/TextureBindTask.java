/*
 * Runs on the rendering thread, queued by GlSpriteRenderer.loadFrame, and gives the renderer's
 * state the cached frame for its source and row.
 */
package unnamed;

final class TextureBindTask implements Runnable
{
	private GlSpriteRenderer owner;
	private final int frame;
	private final int row;
	
	TextureBindTask(GlSpriteRenderer owner, int frameSourceId, int animationRowId)
	{
		this.owner = owner;
		this.frame = frameSourceId;
		this.row = animationRowId;
	}
	
	@Override
	public final void run()
	{
		this.owner.state.setMesh(TextureCache.getInstance().getFrame(frame, row));
	}
}
