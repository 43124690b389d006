/*
 * Checks SpriteManager's typed bookkeeping. Collision queries look only at sprites added under the
 * asked types, and they skip invisible and removed sprites. clear() empties a manager that was
 * filled by untyped adds, after which typed adds work again. Each test constructs a GameViewGLES2
 * before any sprite.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obterix.spritelib.GameViewGLES2;

@RunWith(RobolectricTestRunner.class)
public class SpriteManagerTest {
	enum Type { SHIP, ROCK, SHOT }

	/**
	 * A 10 by 10 sprite that is its own collision rule: a hit needs both Collisions.canCollide and
	 * Collisions.intersects.
	 */
	private static final class Box extends Sprite implements CollisionRule {
		Box(int x, int y) {
			super(RuntimeEnvironment.getApplication(), 10, 10, x, y);
			setCollision(this);
		}

		public boolean isHitBy(Sprite other) {
			return Collisions.canCollide(this, other) && Collisions.intersects(this, other);
		}

		@Override
		public void onUpdateFrame() {
		}
	}

	@Test
	public void findsCollisionsOnlyAmongTheAskedTypes() throws GameException {
		new GameViewGLES2(RuntimeEnvironment.getApplication());
		SpriteManager manager = new SpriteManager();
		// With 10 by 10 boxes, ship at (0,0) overlaps rock at (5,5) and shot at (8,0), while far
		// at (100,100) touches neither. So ROCK plus SHOT gives exactly two hits.
		Box ship = new Box(0, 0), rock = new Box(5, 5), shot = new Box(8, 0), far = new Box(100, 100);
		manager.add(ship, Type.SHIP);
		manager.add(rock, Type.ROCK);
		manager.add(shot, Type.SHOT);
		manager.add(far, Type.ROCK);

		assertSame(rock, manager.findCollision(ship, Type.ROCK));
		// The only SHIP is the ship itself, and the query gives null for it.
		assertNull(manager.findCollision(ship, Type.SHIP));
		assertEquals(2, manager.findCollisions(ship, new Enum[] { Type.ROCK, Type.SHOT }).size());

		rock.visible = false;
		// Once rock is invisible, no ROCK is hit; a null entry in the type array must not break
		// the query.
		assertNull(manager.findCollision(ship, new Enum[] { null, Type.ROCK }));
		// A removed sprite is no longer found under its type.
		manager.remove(shot);
		assertEquals(0, manager.findCollisions(ship, new Enum[] { Type.SHOT }).size());
	}

	/** As a fresh start clears the context's manager, which a restore filled with untyped adds. */
	@Test
	public void clearsAManagerThatHoldsOnlyUntypedSprites() throws GameException {
		final GameViewGLES2 view = new GameViewGLES2(RuntimeEnvironment.getApplication());
		final SpriteManager manager = new SpriteManager();
		view.setSpriteList(manager);
		final Box box = new Box(0, 0);
		// The box goes in untyped; after clear, getAllSprites is null, and the same box can then
		// be added under ROCK.
		manager.add(box);
		manager.clear();
		assertNull(manager.getAllSprites());
		manager.add(box, Type.ROCK);
		assertSame(box, manager.getSprites(Type.ROCK).get(0));
	}
}
