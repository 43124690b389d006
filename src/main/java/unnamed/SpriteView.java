/*
 * Hands the drawing of a sprite to a renderer chosen from GameView.renderer: CanvasSpriteRenderer
 * in BMAP_CV mode, GlSpriteRenderer otherwise. Each renderer installs its own state object on the
 * view as it is built. onUpdateFrame recomputes the transform and activate commits it. draw skips
 * the renderer unless the state asks for an update.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import obterix.spritelib.GameView;

public class SpriteView extends Sprite {
	private SpriteRenderer renderer;
	private int frameCount;
	private int frameRow;
	private int frameIndex;

	public SpriteView(Context context, int originX, int originY) 
	{
		super(context, originX, originY);
		
		this.setupRenderer(); // setup renderer
		this.onUpdateFrame();
	}

	public SpriteView(Context context)
	{
		super(context);
	
		this.setupRenderer(); // setup renderer
	}
	
	public SpriteView(Context context, int originX, int originY,
			 int frameSource) 
	{
		super(context, originX, originY);
		
		this.setupRenderer(); // setup renderer
		
		this.setFrameSource(frameSource, 0, 1);
		this.onUpdateFrame();
	}

	public SpriteView(Context context, Batch batch)
	{
		super(context);
		this.setupRenderer();
		batch.add(this);
	}

	public SpriteView(Context context, Batch batch, int frameIndex)
	{
		super(context);
		// The frame index reaches only the GL renderer, which uses it to pick this sprite's frame
		// from its group's textures.
		if (GameView.renderer == GameView.Renderer.BMAP_CV)
		{
			this.renderer = new CanvasSpriteRenderer(this);
		} else {
			this.renderer = new GlSpriteRenderer(this, frameIndex);
		}
		batch.add(this);
	}
	
	private void setupRenderer() 
	{
		if (GameView.renderer == GameView.Renderer.BMAP_CV)
		{
			this.renderer = new CanvasSpriteRenderer(this);
		} 
		else 
		{
			this.renderer = new GlSpriteRenderer(this);
		}
	}
	
	@Override
	public final void draw()
	{
		if (this.state.needsUpdate)
		{
			this.renderer.draw();
		}

		super.draw();
	}
	
	@Override
	public synchronized void update(int elapsedMs) throws GameException 
	{
		super.update(elapsedMs);
		SpriteRenderer renderer = this.renderer;
		if (this.isEnabled()) this.updateFade();
	}

	public final void setFrameSource(int resId, int anim, int frameCount)
	{
		// Grouped sprites take their frames from the group, so a frame source set while in a group
		// is neither stored nor loaded.
		if (!this.isInGroup())
		{
			this.frameIndex = resId;
			this.frameRow = anim;
			this.frameCount = frameCount;
			
			this.renderer.loadFrame(this.frameIndex, this.frameRow, this.frameCount);
		}
	}

	/**
	 * A plain view is a part (a look, a glyph, a button face) that its owner builds again; only
	 * the kinds of their own, such as shots and black holes, are saved.
	 */
	@Override
	public boolean isPersistent() {
		return getClass() != SpriteView.class;
	}

	@Override
	public void saveState(Bundle b)
	{
		super.saveState(b);
		// Slot 0 records group membership, but restoreState checks isInGroup on the live object
		// instead of reading it.
		int [] state = 
		{ 
			this.isInGroup() ? 1 : 0, 
			this.frameIndex, 
			this.frameRow, 
			this.frameCount
		};
		
		b.putIntArray(this.key + ".ssd", state);
	}

	@Override
	public void restoreState(Bundle b) throws GameException
	{
		super.restoreState(b);
		
		// Expects the array that saveState wrote under the same key.
		int [] state = b.getIntArray(this.key + ".ssd");
		
		this.frameIndex = state[1];
		this.frameRow = state[2];
		this.frameCount = state[3];
		
		if (!this.isInGroup())
		{
			this.renderer.loadFrame(this.frameIndex, this.frameRow, this.frameCount);
		}
	}

	@Override
	public final void onUpdateFrame()
	{
		this.renderer.updateMatrix();
	}
	
	@Override
	public final void activate()
	{
		// After the reset, commitState publishes any pending transform into the fresh state before
		// super.activate. The cast below holds for the PropertyState that GlSpriteRenderer
		// installs.
		this.state.reset();
		this.renderer.commitState();
		super.activate();
		
		if (this.isLinked())
		{
			if (this.shape == null) this.setShape(this.group.createSlot());
			
			if (this.state.needsUpdate)
			{
				this.shape.visit((PropertyState)this.state);
			} else {
				this.shape.upload();
			}
		}
	}
}
