/*
 * Keeps a fixed-capacity vertex buffer shared by many sprites, tracks which vertex indices are
 * free or in use, and rebuilds a short index buffer from the used ones. Subclasses size the
 * buffer, fill the free list and wrap reserved indices in a Quad through createSlot. Slot changes
 * only set a dirty flag, and activate rebuilds the index buffer once before the frame. Sprites are
 * held in a linked list: update and activate walk it, saveState writes the persistent ones, and
 * remove hands a sprite's index range back to the free list.
 */
package unnamed;

import android.os.Bundle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import obterix.spritelib.GameViewGLES2;

public abstract class Batch extends GameObject implements Persistable, Animated {

	protected FloatBuffer vertices;
	protected ShortBuffer indices;
	protected int indexStride;
	protected int capacity;
	/**
	 * Both lists hold boxed vertex indices; the order of usedSlots is the order written into the
	 * index buffer.
	 */
	protected ArrayList freeSlots = new ArrayList();
	protected ArrayList usedSlots = new ArrayList();
	private int resId;
	protected int frameCount;
	protected int startRow;
	private int rowCount;
	protected VertexData[] textures;
	/**
	 * Set by every slot change and cleared by uploadIndices, so several changes in one frame cost
	 * one rebuild.
	 */
	private boolean dirty;
	private SortedLinkList sprites = new SortedLinkList();
	public boolean visible = false;
	private Link node;
	
	@Override
	public final boolean isActive2() {
		return visible;
	}
	
	@Override
	public final void setNode(Link holder) {
		this.node = holder;
	}
	
	@Override
	public final Link getNode() {
		return this.node;
	}
	
	public Batch(int n) {
		this.capacity = n;
		this.state = new ObjectState();
		// This runs before the subclass constructor body, so capacity is set but vertices and
		// indexStride are not yet.
		this.fillSlots();
	}
	
	private void uploadIndices() {
		// runs on caller-thread
		synchronized(this.usedSlots) {
			// Two bytes per short index, and the buffer is rebuilt whole: two quads of six indices
			// give 12 indices and 24 bytes.
			this.indices = ByteBuffer.allocateDirect(this.usedSlots.size() * 2). // short
					order(ByteOrder.nativeOrder()).
					asShortBuffer();
			
			((Buffer) this.indices).position(0);
			for (int i=0; i<this.usedSlots.size(); i++) {
				this.indices.put(((Integer) this.usedSlots.get(i)).shortValue());
			}
			this.dirty = false;
		}
	}
	
	@Override
	public final void update(int elapsedMs) throws GameException {
        for (Link node = this.sprites.head; node != null;) {
            ((Sprite)node.object).update(elapsedMs);
            node = node.next;
        }
	}
	
	protected abstract void fillSlots();
	public abstract Quad createSlot();
	
	protected final int takeSlot() {
		synchronized (this.freeSlots) {
			// The first free slot is returned but not removed, so callers must mark it used before
			// the next call or two quads get the same offset.
			return (Integer) this.freeSlots.get(0);
		}
	}
	
	protected final void markRangeUsed(int offset, int size) {
		for (int i=0; i<size; i++) {
			markSlotUsed(offset + i);
		}
	}
	
	protected final void markSlotUsed(int n) {
		synchronized (this.freeSlots) {
			synchronized(this.usedSlots) {
				this.dirty = true;
				// The Integer cast selects remove(Object), so this removes the value n and not the
				// element at position n.
				this.freeSlots.remove((Integer) n);
				this.usedSlots.add((Integer) n);
			}
		}
	}
	
	public final void setLayout(int resId, int rowCount, int startRow, int frameCount) {
		this.resId = resId;
		this.frameCount = frameCount;
		this.startRow = startRow;
		this.rowCount = rowCount;

		TextureCache.getInstance().loadTexture(resId, rowCount);
		// Frames are fetched later on the GL thread, so textures may still be null when the batch
		// first draws.
		GameViewGLES2.getInstance().queueEvent(new TextureUploader(this, resId, startRow, frameCount));
	}
	
	@Override
	public final void saveState(Bundle s) {
		synchronized (this.sprites) {
			for (Link node = this.sprites.head; node != null;) {
				if (((Sprite) node.object).isPersistent()) {
					((Sprite) node.object).saveState(s);
				}
				node = node.next;
			}
		}
	}
	
	public final void add(Sprite sprite) {
		try {
			// A sprite that is already linked is ignored, so adding it twice does nothing.
			if (!sprite.isLinked()) {
				Link l = new Link();
				l.object = sprite;
				sprite.attachGroup(this, l);
				this.sprites.insertLink(l);
				// The loop takes the layout fields as they are now, so setLayout should run before
				// sprites are added.
				if (sprite instanceof AnimatedSprite) {
					((AnimatedSprite) sprite).playLoop(resId, startRow, rowCount, frameCount, false);
				}
			}
		} catch (LinkException e) {
			e.printStackTrace();
		}
	}
	
    public final void clear() {
        synchronized (this.sprites) {
            for (Link i = this.sprites.head; i != null;) {
                ((Sprite)i.object).detach();
                // The detach task then leaves alone the new list that replaces this one.
                ((Sprite)i.object).holder = null;
                i = i.next;
            }
            this.sprites = new SortedLinkList();
            this.usedSlots = new ArrayList();
            // With usedSlots empty, this builds a zero-length index buffer and clears dirty.
            this.uploadIndices();
            this.fillSlots();
        }
    }
    
    public final void remove(Sprite sprite) {
        if (!sprite.isLinked() || sprite.getGroup() != this) {
            return;
        }
        this.sprites.removeLink(sprite.getLink());
        Quad softQuad = sprite.getShape();
        if (softQuad != null) {
            softQuad.upload();
            int offset = softQuad.getOffset();
            // Each of the indexStride indices from the quad's offset goes back to the end of
            // freeSlots, so takeSlot hands out earlier free slots first.
            for (int i = 0; i < this.indexStride; ++i) {
                int slot = offset + i;
                // give the slot back to the free list
                synchronized (this.freeSlots) {
                    synchronized (this.usedSlots) {
                        this.dirty = true;
                        this.usedSlots.remove((Integer) slot);
                        this.freeSlots.add((Integer) slot);
                    }
                }
            }
        }
	}
	
	public final int getResId() {
		return this.resId;
	}
	
	public final VertexData[] getTextures() {
		return this.textures;
	}
	
	@Override
	public final void activate() {
		for (Link node = this.sprites.head; node != null;) {
			((Sprite)node.object).activate();
			node = node.next;
		}
		// The rebuild waits until here so that all slot changes made since the last frame are
		// drawn together.
		if (this.dirty) {
			this.uploadIndices();
		}
		super.activate();
	}

}
