/*
 * Base game object with a float position, size, rotation, alpha and collision rule, which keeps
 * cached rounded bounds and a cached center that position and size setters invalidate. The setters
 * also raise a dirty flag, so update(int) runs onUpdateFrame only after a change. A sprite may
 * belong to a Batch through a link holder, and detach removes it later through a DetachTask.
 * saveState and restoreState store the sprite in a Bundle under a per-class numbered key, together
 * with its placement in a SpriteManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import obterix.spritelib.GameView;

public abstract class Sprite extends GameObject implements Persistable, Animated {
	
	public int width;
	public int height;

	public String key;
	public boolean visible;
	protected float rotation;
	protected Quad shape;
	public Batch group;
	
	private CollisionRule collision;
	/**
	 * Non-null exactly while the sprite is linked into a Batch's list; DetachTask and Batch.clear
	 * set it back to null.
	 */
	Link holder;
	private boolean boundsDirty = true;
	
	private int[] bounds;
	/**
	 * One array reused by every getCenter call, so callers share it and see later changes.
	 */
	private int[] center = new int[2]; // flyweight
	private boolean centerDirty = true;
	
	protected boolean enabled = true;
	protected int alpha = 255;
	private int fadeStep;
	
	private Link node;

	/**
	 * Set by position, size and rotation changes and cleared once onUpdateFrame has run.
	 */
	protected boolean dirty = true;

	protected Context context;
	
	public boolean active2 = true;
	
	public Sprite() {
		context = GameView.getGameContext().getContext();
	}
	
	public Sprite(Context c) {
		context = c;
	}
	
	public final boolean isVisible() {
		return visible;
	}

	public final boolean isEnabled() {
		return enabled;
	}
	
	private void updateBounds() {
		// Math.round rounds halves up, so x = 2.5 gives 3 and x = -2.5 gives -2.
		bounds = new int[] { Math.round(x), Math.round(y) };
		boundsDirty = false;
	}
	
	public Sprite(Context c, int w, int h) {
		this(c);
		width = w;
		height = h;
	}
	
	public Sprite(Context c, int w, int h, int x, int y) {
		this(c, w, h);
		this.x = x;
		this.y = y;
	}
	
	public Sprite(Context c, Batch group) {
		this(c);
		group.add(this);
	}
	
	public final int getCenterY() {
		return getCenter()[1];
	}

	public final int getCenterX() {
		return getCenter()[0];
	}
	
	public final float getRotation() {
		return rotation;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getAlpha() {
		return alpha;
	}

	public final String getKey() {
		return key;
	}
	
	/**
	 * Only corners are tested, so a sprite larger than the screen that covers it with all four
	 * corners outside counts as off screen.
	 */
	public final boolean isOnScreen() {
		boolean result = false;
		int x = getRoundedX();
		int y = getRoundedY();
		int[][] vertices = new int[][] { 
			new int[] { x, y }, // top-left
			new int[] { x + width, y }, // top-right
			new int[] { x + width, y + height }, // bot-right
			new int[] { x, y + height } // bot-left
		};

		GameContext gl = GameView.getGameContext();
		int maxY = (int) gl.getLogicalHeight();
		int maxX = (int) gl.getLogicalWidth();
		
		// iterate through the vertices of the rect and test
		for (int i=0; i<vertices.length; i++) {
			// The bounds are inclusive, so a corner exactly on maxX or maxY still counts as on
			// screen.
			if (vertices[i][0] >= 0 && vertices[i][0] <= maxX && 
				vertices[i][1] <= maxY && vertices[i][1] >= 0) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Returns 0 for top, 1 for right, 2 for bottom, 3 for left and -1 when all corners are inside.
	 * The first corner that fails decides; at each corner the tests run left, right, bottom, top,
	 * so a sprite at (-5, -5) returns 3, not 0.
	 */
	public final int getScreenEdge() {
		int x = getRoundedX();
		int y = getRoundedY();
		int[][] vertices = new int[][] { 
			new int[] { x, y }, // top-left
			new int[] { x + width, y }, // top-right
			new int[] { x + width, y + height }, // bot-right
			new int[] { x, y + height } // bot-left
		};

		GameContext gl = GameView.getGameContext();
		int maxY = (int) gl.getLogicalHeight();
		int maxX = (int) gl.getLogicalWidth();
		
		// iterate through the vertices of the rect and test against screen borders
		for (int i=0; i<vertices.length; i++) {
			if (vertices[i][0] < 0) {
				return 3;
			}
			if (vertices[i][0] > maxX) {
				return 1;
			}
			if (vertices[i][1] > maxY) {
				return 2;
			}
			if (vertices[i][1] < 0) {
				return 0;
			}
		}

		return -1;
	}

	public final void moveToEdge(int edge, float pct) {
		
		// clip percentage value
		if (pct > 1.0f) {
			pct = 1.0f;
		}
		else if (pct < 0.0f) {
			pct = 0.0f;
		}

		switch (edge) {
			case 0: // top
				// Placed so that only its bottom row sits on screen: with height 32, y is -31.
				this.setPosition(GameView.getGameContext().getLogicalWidth() * pct, -this.height + 1);
				break;
			case 1: // right
				// Left edge one pixel inside the right border, at pct of the height.
				this.setPosition(GameView.getGameContext().getLogicalWidth() - 1, GameView.getGameContext().getLogicalHeight() *  pct);
				break;
			case 2: // bottom
				this.setPosition(GameView.getGameContext().getLogicalWidth() * pct, GameView.getGameContext().getLogicalHeight() - 1);
				break;
			case 3: // left
				this.setPosition(-this.width + 1, GameView.getGameContext().getLogicalHeight() * pct);
				break;
		}

	}
	
	
	
	/**
	 * Each call subtracts fadeStep from alpha. With alpha 255 and fadeStep 100, alpha goes 155,
	 * 55, then 0, and fading stops.
	 */
	protected final void updateFade() {
		if (this.fadeStep > 0) {
			boolean stopNow = false;
			// decrease alpha by fadeStep
			int decrement = this.fadeStep;

			// A step at least equal to the remaining alpha ends the fade at exactly 0 instead of
			// going negative.
			if (this.alpha <= decrement) {
				this.setAlphaValue(0);
				stopNow = true;
			}
			else {
				this.setAlphaValue(this.alpha - decrement);
			}

			if (stopNow) {
				this.fadeStep = 0;
			}
		}
	}
	
	@Override
	public void update() {
		draw();
		// Clearing active means the sprite draws again only after it is reactivated.
		this.active = false;
	}

	/** Draws the sprite; called once a frame by the scheduler. */
	public void draw() {
	}
	
	public void moveToEdgeTile(int direction, int tilesToMove) {
		// step = 0.125
		this.moveToEdge(direction, tilesToMove * 0.125f);
	}
	
	public final void attachGroup(Batch g, Link holder) {
		this.holder = holder;
		this.group = g;
	}
	
	protected final void setShape(Quad shape) {
		this.shape = shape;
	}
	
	public boolean collidesWith(Sprite other) {
		// The collision rule must be set before this is called.
		return this.visible && this.collision.isHitBy(other);
	}
	
	public final void setCollision(CollisionRule collision) {
		this.collision = collision;
		// Setting a collision rule also makes the sprite visible, which findCollision and
		// findCollisions require.
		visible = true;
	}
	
	public final boolean isInGroup() {
		return this.group != null;
	}
	
	public final boolean isLinked() {
		return this.holder != null;
	}
	
	public final Batch getGroup() {
		return group;
	}
	
	public final int[] getCenter() {
		if (centerDirty) {
			// The shift halves the size and drops the remainder: x 10 and width 31 give 25.
			int cx = this.getRoundedX() + (this.width >> 1);
			int cy = this.getRoundedY() + (this.height >> 1);
			center[0] = cx;
			center[1] = cy;
			centerDirty = false;
		}
		return center;
	}
	
	public void setPosition(float[] pos) {
		this.setX(pos[0]);
		this.setY(pos[1]);
	}
	
	public void setPosition(int[] pos) {
		this.setX(pos[0]);
		this.setY(pos[1]);
	}
	
	/**
	 * setX and setY both mark bounds, center and frame dirty, so the order of the two calls does
	 * not change the result.
	 */
	@Override
	public void setPosition(float nx, float ny) {
		this.setY(ny);
		this.setX(nx);
	}
	
	public final void moveX(float dx) {
		this.setX(this.getX() + dx);
	}
	
	public final void moveY(float dy) {
		this.setY(this.getY() + dy);
	}
	
	public final Rect getRect() {
		return new Rect(this.getRoundedX(), this.getRoundedY(), this.getRoundedX() + this.width, this.getRoundedY() + this.height);
	}
	
	public final Link getLink() {
		return this.holder;
	}
	
	public final Quad getShape() {
		return this.shape;
	}
	
	public final int getRoundedY() {
		if (boundsDirty) {
			updateBounds();
		}
		return bounds[1];
	}
	
	public final int getRoundedX() {
		if (boundsDirty) {
			updateBounds();
		}
		return bounds[0];
	}
	
	@Override
	public void setX(float x) {
		super.setX(x);
		// Position changes invalidate both cached values so the next getter recomputes them.
		centerDirty = true;
		boundsDirty = true;
		this.dirty = true;
	}
	
	@Override 
	public void setY(float y) {
		super.setY(y);
		centerDirty = true;
		boundsDirty = true;
		this.dirty = true;
	}
	
    @Override
    public synchronized void update(int interval) throws GameException {
        // Only the first update after a change calls onUpdateFrame; later updates do nothing until
        // a setter marks it dirty again.
        if (this.dirty) {
            this.onUpdateFrame();
            this.dirty = false;
        }
    }
	
	public abstract void onUpdateFrame();
	
	@Override
	public final void setNode(Link node) {
		this.node = node;
	}
	
	public final void setFadeStep(int n) {
		this.fadeStep = n;
	}
	
	public void disable() {
		this.enabled = false;
	}
	
	public void enable() {
		this.enabled = true;
	}
	
	public void detach() {
		if (isInGroup()) {
			// The task gets a lifetime of 0, so it expires on the game thread's next pass rather
			// than here.
			new DetachTask(this, 0, true);
		}
	}

	@Override
	public final Link getNode() {
		return node;
	}
	
	public void setAlphaValue(int n) {
		// Clamped to 0..255: -5 becomes 0 and 300 becomes 255.
		if (n <= 0) {
			n = 0;
		}
		else if (n > 255) {
			n = 255;
		}
		// value is now within 0-255 range
		this.alpha = n;
	}

	public String getKeyBase() {
		return this.getClass().getCanonicalName();
	}
	
	@Override
	public void saveState(Bundle s) {
		String baseKey = getKeyBase();
		end_name_gen: {
			// keep the current key unless another entry already uses it
			if (this.key != null && s.getString(this.key) == null) {
				break end_name_gen;
			}
			int i = 0;
			// Finds the lowest free number: if Foo-0 and Foo-1 are present, the key becomes Foo-2.
			// The count stops at the bundle size, which is enough because every taken number adds
			// at least one entry.
			while (i < s.size()) {
				if (s.getString(baseKey + "-" + i) != null) {
					i++;
					continue;
				}
				break;
			}
			
			// assign key
			this.key = baseKey + "-" + i;
		}
		// The key stored under itself marks the sprite as present, and assignKey reads it back.
		s.putString(this.key, this.key); // flag
		
		s.putFloatArray(this.key + "." + Sprite.class.getCanonicalName() + "-0", new float[] { 
			this.x,
			this.y,
			this.rotation 
		}); // float x, float y, float rotation
		
		int[] p = new int[] {
			this.width,
			this.height,
			this.depth,
			this.enabled ? 1 : 0,
			this.alpha
		};
		
		// Restored in this order by restoreState: width, height, depth, enabled flag, alpha.
		s.putIntArray(this.key + "." + Sprite.class.getCanonicalName() + "-1", p); 
		// width, height, depth, enabled, alpha
		
		SpriteManager mgr = GameView.getGameContext().getSpriteList();
		if (mgr != null) {
			// check for sprite presence
			s.putBoolean(this.key + "." + SpriteManager.class.getCanonicalName() + "-0", mgr.contains(this)); 
			// sprite type handles

			int groupIndex = mgr.getGroupIndex(this);
			// The group index and count are written only when the sprite belongs to a typed group.
			if (groupIndex >= 0) {
				int nGroups = mgr.getGroupCount(); // total number of sprite groups
				int[] p2 = new int[] { groupIndex, nGroups };
				s.putIntArray(this.key + "." + SpriteManager.class.getCanonicalName() + "-1", p2); 
				// handle that sprite is part of a sprite type group
			}
		}
	}
	
	protected final void assignKey(Bundle s) {
		if (this.key == null) {
			String nameBase = getKeyBase();
			int i = 0;
			// Takes the first numbered key still in the bundle and removes it, so the next sprite
			// of the same class restored from the bundle gets the following key.
			while (i < s.size()) {
				String key = s.getString(nameBase + "-" + i);
				if (key != null) {
					this.key = key;
					break;
				}
				else {
					i++;
					continue;
				}
			}
			// discard
			if (this.key != null) {
				s.remove(this.key);
			}
		}
	}

	public void restoreState(Bundle s) throws GameException {
		this.assignKey(s);
		if (this.key != null) {
			// read stuff
			float[] p = s.getFloatArray(this.key + "." + Sprite.class.getCanonicalName() + "-0");
			this.setPosition(p);
			this.setRotation(p[2]);
			// second bunch of parameters
			int[] p2 = s.getIntArray(this.key + "." + Sprite.class.getCanonicalName() + "-1");
			this.setWidth(p2[0]);
			this.setHeight(p2[1]);
			this.setDepth(p2[2]);
			// Only disables; a sprite saved as enabled keeps whatever enabled state it already
			// has.
			if (p2[3] == 0) {
				this.disable();
			}
			// opacity
			this.setAlphaValue(p2[4]);
		}
	}
	
	public void setRotation(float rotation) {
		this.rotation = rotation;
		this.dirty = true;
	}
	
    public void setWidth(int width) {
        this.width=width;
        this.centerDirty = true;
        this.dirty = true;
    }
    
    public void setHeight(int height) {
        this.height=height;
        this.centerDirty = true;
        this.dirty = true;
    }
    
	@Override
	public final boolean isActive2() {
		return active2;
	}
	
	@Override
	public void activate() {
		// The object state takes the current enabled flag and alpha before the shared activation
		// runs.
		this.state.needsUpdate = this.enabled;
		this.state.alpha = this.alpha;
		this.state.dirty = true;
		super.activate();
	}
}
