package unnamed;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import obterix.spritelib.GameView;

/** This game loop animates the game and invokes each update() method
 *  of anything that is placed within.
 *
 * @see unnamed.Animated
 */
public final class GameThread extends Thread {

	/**
	 * Minimum frame time in milliseconds. A shorter frame sleeps for the rest.
	 */
	public static int targetFrameMs = 70;
	@SuppressWarnings("unused")
	private long frameEndMs, frameDurationMs, sleepMs;
	private long frameStartMs;
	private int frameMs;
	private boolean stopped, dirty;

	/* This list holds every animated object. Any access to it is
	 * synchronized on the list itself. Objects to be added are buffered
	 * in pendingAdds and objects to be removed in pendingRemoves; both
	 * buffers are applied at the start of a frame.
	 */
	private AnimationList updates = new AnimationList();
	private ArrayList pendingRemoves/* <Link> */ = new ArrayList();
	private ArrayList pendingAdds/*<Link>*/ = new ArrayList();

	public final void saveState(Bundle b) {
		synchronized(updates) {
			for(Link run = updates.head; run != null; run = run.next) {
				Animated obj = (Animated)run.object;
				if(obj instanceof Persistable) {
					Persistable p = ((Persistable)obj);
					if(p.isPersistent()) {
						p.saveState(b);
					}
				}
			}
		}
	}

	public final void restoreState(Bundle b) throws GameException {
		/* Every key ending in "-<number>" names the class of a Sprite to
		 * recreate. Each Sprite restores its own state and is then handed
		 * to the SpriteManager or to the GameView.
		 */
		synchronized(updates) {
			// Keys that do not end in a dash and digits are skipped. The text before the last dash
			// is the class name, so "a.b.Ship-3" gives "a.b.Ship".
			for(final String key : b.keySet().toArray(new String[b.size()])) {
				Sprite sprite = null;
				Class<?> spriteCls = null;

				try {
					if(key.matches(".*-[0-9]+$") == false) {
						continue; // can't debundle this
					}

					// Create a sprite of the class it was in the bundle key.
					String className = key.substring(0, key.lastIndexOf('-'));
					spriteCls = Class.forName(className);
					try {
						// A constructor taking the Bundle is tried first. If there is none, the
						// no-argument constructor is used and restoreState is called.
						sprite = (Sprite)spriteCls.getConstructor(Bundle.class)
								.newInstance(b);
						if(b.containsKey(sprite.getKey())) {
							/* New style (1) : The sprite implements this method.*/
							sprite.restoreState(b);
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) { /* Old style : using default constructor. */
						e.printStackTrace();
					}

					// Old style (2) : It doesn't look like the constructor
					//			accepts a bundle.
					if(sprite == null) {
						sprite = (Sprite)spriteCls.newInstance();
						sprite.restoreState(b);
					}

					// The "-0" flag sends the sprite to the SpriteManager. The optional "-1" array
					// gives its two insert indices.
					if(b.getBoolean(sprite.getKey() + "." +
							SpriteManager.class.getCanonicalName() + "-0")) {
						// Add to the SpriteManager.
						SpriteManager sm = GameView.getGameContext().getSpriteList();
						int[] indices = b.getIntArray(sprite.getKey() + "." +
								SpriteManager.class.getCanonicalName() + "-1");
						if(indices != null) {
							sm.add(sprite, indices[0], indices[1]);
						} else {
							sm.add(sprite);
						}
					} else {
						GameView.getGameContext().addSprite(sprite);
					}

				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch(SecurityException se) {
					se.printStackTrace();
				}
			}
		}
	}

	private void flushPending() throws LinkException {
		// Adds are linked in the order they were queued, then the buffer is replaced with an empty
		// list.
		synchronized (pendingAdds) { // Flush the queue.
			for(Object lo : pendingAdds) {
				updates.insertLink((Link)lo);
			}
			pendingAdds = new ArrayList();
		}
	}

	/**
	 * Only an object without a node is queued, so adding it twice has no effect until it is
	 * removed.
	 */
	public final void add(Animated a) {
		synchronized (pendingAdds) {
			if(a.getNode() == null) {
				Link node = new Link();
				node.object = a;
				a.setNode(node);
				pendingAdds.add(a.getNode());
			}
		}
	}

	/**
	 * The node is queued as it is and unlinked at the start of the next frame.
	 */
	public final void remove(Animated a) {
		synchronized (pendingAdds) { // Not linked yet: it is only taken off the queue.
			if(pendingAdds.remove(a.getNode())) {
				a.setNode(null);
				return;
			}
		}
		synchronized (pendingRemoves) {
			pendingRemoves.add(a.getNode());
		}
	}

	private boolean paused;

	public final void pause() {
		synchronized (updates) {
			paused = true;
		}
	}

	public final void resumeGame() {
		synchronized (updates) {
			if(paused) {
				paused = false;
				updates.notify();
			}
		}
	}

	/**
	 * stopped is checked at the top of the loop, so the current frame finishes first. Resuming
	 * wakes a paused loop so it can end.
	 */
	public final void requestStop() {
		stopped = true;
		resumeGame();
	}

	public final void markDirty() {
		dirty = true;
	}

	public final boolean isDirty() {
		return dirty;
	}

	public final int getFrameMs() {
		return frameMs;
	}

	@Override
	public final void run() {
		while(!stopped) {
			try{
				// Shifting nanoseconds right by 20 divides by 1,048,576, which is close to
				// milliseconds. Only differences of these values are used.
				frameStartMs = System.nanoTime() >> 20;
				synchronized (updates) {
					// The lock order is updates, then pendingRemoves.
					synchronized (pendingRemoves) {
						// While dirty, batches are cleared and every other object is queued for
						// removal in this same frame.
						if(dirty) {
							// Clear batches and drop every other object.
							for(Link run = updates.head; run != null; run = run.next) {
								Animated obj = (Animated)run.object;
								if(obj instanceof Batch) {
									((Batch)obj).clear();
								} else {
									pendingRemoves.add(run);
								}
							}
							dirty = false;
						}
						// A removed object gets a null node, so add() accepts it again later.
						for(Object temp : pendingRemoves) {
							final Link l = (Link)temp;
							updates.removeLink(l);
							if(l != null && l.object != null) {
								((Animated)l.object).setNode(null);
							}
						}
						pendingRemoves = new ArrayList();
					}
					// Adds are applied after removals and before the update.
					flushPending();
					updates.updateAll(frameMs);
					if(paused) {
						// wait() releases the updates lock until resumeGame() notifies it.
						updates.wait();
					}
				} // end update lock
				GameView.getGameContext().tick();

				frameEndMs = System.nanoTime() >> 20;  // Time when drawing is done.
				frameDurationMs = frameEndMs - frameStartMs;

				sleepMs = targetFrameMs - frameDurationMs;
				sleepMs = sleepMs > 0 ? sleepMs : 0;
				frameMs = (int)Math.max(frameDurationMs, targetFrameMs);
				/* Sleep for the remaining target frame time, so that
				 * every frame takes at least targetFrameMs.
				 */

				Thread.sleep(sleepMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (LinkException e) {
				e.printStackTrace();
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}
}
