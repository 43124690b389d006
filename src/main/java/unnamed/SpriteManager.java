/*
 * Registry of sprites: one list of every sprite added, plus an optional array of sets indexed by a
 * type number, usually an enum ordinal. The first typed add fixes how many sets exist. Collision
 * queries look only in the sets for the types asked for. Adds and removes also tell the game
 * context when this manager is the one the context uses, and clear removes everything from the
 * context and replaces the sets with empty ones. Operations lock the manager before any group set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import obterix.spritelib.GameView;

public class SpriteManager {
	
	private ArrayList sprites = new ArrayList();
	private HashSet[] groups;
	
	public final synchronized void clear() {
		final GameContext gl = GameView.getGameContext();
		// Sprites are removed from the game context only when this manager is the one the context
		// uses.
		if (gl != null && this == gl.getSpriteList()) {
			Iterator<Sprite> it = this.sprites.iterator(); 
			while (it.hasNext()) {
				gl.removeSprite(it.next());
			}
		}
		// The same group count is kept, once groups exist.
		this.sprites = new ArrayList();
		if (groups != null) {
			// The same group count is kept so later typed adds still index within range.
			this.initGroups(groups.length);
		}
	}
	
private void initGroups(int groupCount) {
	// create groups
	this.groups = new HashSet[groupCount];
	for (int i=0; i<this.groups.length; i++) {
		this.groups[i] = new HashSet();
	}
}

	public final void add(Sprite sprite) throws GameException {
		synchronized (this) {
			this.sprites.add(sprite);
		}
		this.notifyAdded(sprite);
	}
	
	public final void add(Sprite sprite, int depth) throws GameException {
		synchronized (this) {
			this.sprites.add(sprite);
			sprite.setDepth(depth);
		}
		this.notifyAdded(sprite);
	}
	
	public final Sprite findCollision(Sprite sprite, Enum[] types) {
		if (this.groups != null) {
			if (sprite.isVisible()) {
				// test all active sprites
				for (int typeIndex=0; typeIndex < types.length; typeIndex++) {
					if (types[typeIndex] != null) {
						HashSet p = this.groups[types[typeIndex].ordinal()];
						// A null set is skipped.
						if (p == null) continue;

						synchronized (p) {
							Iterator it = p.iterator();

							while (it.hasNext()) {
								Sprite other = (Sprite) it.next();

								// The sprite never collides with itself, even when it is in the
								// group being tested.
								if (other == sprite) continue;
								if (other.isVisible()) {
									// Within one set the iteration order of the HashSet decides
									// which hit is returned.
									if (sprite.collidesWith(other)) {
										return other;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	
	/**
	 * The first call fixes the group count. Later counts are ignored, so typeIndex must stay below
	 * that first count.
	 */
	public final void add(Sprite sprite, int typeIndex, int groupCount) throws GameException {
		synchronized (this) {
			// Only the first typed add sizes the array; later group counts are ignored.
			if (this.groups == null) {
				this.initGroups(groupCount);
			}

			this.sprites.add(sprite);

			synchronized (this.groups[typeIndex]) {
				this.groups[typeIndex].add(sprite);
			}
		}
		this.notifyAdded(sprite);
	}
	
	public final void add(Sprite sprite, Enum type) throws GameException {
		// The group count is the number of constants in the enum, so any constant of that enum
		// fits.
		this.add(sprite, type.ordinal(), type.getDeclaringClass().getEnumConstants().length);
	}
	
	public final void add(Sprite sprite, Enum spriteType, int depth) throws GameException {
		// set type and depth for sprite and attach
		synchronized (this) {
			if (this.groups == null) {
				this.initGroups(spriteType.getDeclaringClass().getEnumConstants().length);
			}
			
			this.add(sprite, spriteType);
			sprite.setDepth(depth);
		}
		this.notifyAdded(sprite);
	}
	
	private void notifyAdded(Sprite sprite) throws GameException {
		// Sprites that already belong to a Batch are not added to the context again.
		if (!sprite.isInGroup()) {
			final GameContext gl = GameView.getGameContext();
			if (this == gl.getSpriteList()) {
				gl.addSprite(sprite);
			}
		}
	}
	
	public final boolean hasSprites(Enum type) {
		// Expects type to belong to the enum that sized the groups; a larger ordinal is out of
		// range.
		return this.groups != null && type != null && this.groups[type.ordinal()].size() > 0;
	}
	
	public final boolean hasSprites(Enum[] types) {	
		if (this.groups != null) {
			for (int i=0; i<types.length; i++) {
				if (types[i] != null) {
					if (this.hasSprites(types[i])) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public final int getGroupCount() {
		// -1 means no typed add has happened yet.
		return groups != null ? groups.length : -1;
	}
	
	public synchronized final ArrayList getSprites(Enum queryType) {
		// Returns a copy, so the caller can change it without touching the group; a null type
		// gives null.
		return queryType != null ? new ArrayList(this.groups[queryType.ordinal()]) : null;
	}
	
	public synchronized final ArrayList getSprites(Enum[] types) {
		final ArrayList found = new ArrayList();
		for (int index = 0; index < types.length; index++) {
			// test against members of group
			if (types[index] != null) {
				found.addAll(this.groups[types[index].ordinal()]);
			}
		}
		return found;
	}
	
	public final ArrayList findCollisions(Sprite sprite, Enum[] types) {
		if (this.groups != null) {
			if (sprite.isVisible()) {
				// test all active sprites
				final ArrayList result = new ArrayList();
				for (int index=0; index < types.length; index++) {
					if (types[index] != null) {
						HashSet p = this.groups[types[index].ordinal()];
						synchronized (p) {
							Iterator it = p.iterator();
							while (it.hasNext()) {
								Sprite s = (Sprite) it.next();
								// don't collide with yourself
								if (s != sprite) {
									if (s.isVisible()) {
										if (sprite.collidesWith(s)) {
											result.add(s);
										}
									}
								}
							}
						}
					}
				}
				// An empty list means no hits, while null means there are no groups yet or the
				// sprite is not visible.
				return result;
			}
		}
		
		return null;
	}

	public final Sprite findCollision(Sprite sprite, Enum type) {
		if (this.groups != null) {
			if (type != null) {
				if (sprite.isVisible()) {
					// test all active sprites
					synchronized (this.groups[type.ordinal()]) {
						Iterator it = this.groups[type.ordinal()].iterator();
						Sprite s;
						while (it.hasNext()) {
							s = (Sprite) it.next();
							// don't collide with yourself
							if (s != sprite) {
								if (s.isVisible()) {
									if (sprite.collidesWith(s)) {
										return s;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	public final void remove(Sprite sprite) {
		// remove sprite from group related structures 
		synchronized (this) {
			this.sprites.remove(sprite);
			if (this.groups != null) {
				for (int i=0; i<this.groups.length; i++) {
					HashSet p = this.groups[i];
					synchronized (p) {
						// Stops at the first set that held the sprite.
						if (p.remove(sprite)) {
							break;
						}
					}
				}
			}
		}
		
		// remove sprite from context batchs
		final GameContext gl = GameView.getGameContext();
		if (gl != null) {
			if (this == gl.getSpriteList()) {
				gl.removeSprite(sprite);
			}
		}
	}
	
	public synchronized final ArrayList getAllSprites() {
		// A shallow copy, or null when empty rather than an empty list.
		return sprites.size() > 0 ? (ArrayList) sprites.clone() : null;
	}
	
	public synchronized final boolean contains(Sprite sprite) {
		return sprites != null ? sprites.contains(sprite) : false;
	}
	
	public final int getGroupIndex(Sprite s) {
		if (this.groups != null) {
			synchronized (this) {
				// Returns the first set that holds the sprite by identity, or -1 when it is in
				// none.
				for (int i = 0; i < this.groups.length; i++) {
					Iterator it = this.groups[i].iterator();
					while (it.hasNext()) {
						if (s == it.next()) {
							return i;
						}
					}
				}
				return -1;
			}
		}
		return -1;
	}
}
