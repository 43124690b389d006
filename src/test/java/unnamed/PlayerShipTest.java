package unnamed;

import static obterix.spritelib.GameViewGLES2Test.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obterix.shmupu.Asteroid;
import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.PlayerShip;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

/** The ship's jobs, with the ship added to Game's sprite manager as the level runner adds it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerShipTest {
	private GameViewGLES2 view;
	private GameContext context;
	private PlayerShip ship;

	@Before
	public void startLevel() throws Exception {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new GameViewGLES2(activity);
		activity.setContentView(view);
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, 500, 800);
		view.setLogicalSize(500, 800, true);
		view.setSleepingTime(5);
		// A device's GL reports its largest texture; Robolectric's GLES20 answers 0.
		TextureCache.getInstance().maxSize = 2048;
		new Game();
		context = GameView.getGameContext();
		context.setSpriteList(new SpriteManager());
		ship = new PlayerShip();
		Game.getSpriteManager().add(ship, SpriteType.PLAYER_SHIP);
	}

	/**
	 * Starts the game thread, as the level runner does once the ship is in, and draws the first
	 * frame: a player touches only what the screen shows, so after the GL thread has run the
	 * LogicalSizeTask that setLogicalSize queued (until then toLogicalX divides by a scale of 0).
	 */
	private void play() throws Exception {
		context.start();
		frame(view);
	}

	@After
	public void stopLevel() {
		context.stop();
		Game.getInstance().levels.destroy();
	}

	/** Draws frames on the view's GL thread, as the host does, until the condition holds. */
	private boolean framesUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			if (condition.call()) {
				return true;
			}
			frame(view);
		}
		return condition.call();
	}

	private void touch(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static Callable<Boolean> gone(final Sprite sprite) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !Game.getSpriteManager().contains(sprite);
			}
		};
	}

	/** Adds an enemy or item as the level runner spawns it. */
	private static <T extends Sprite> T spawn(T sprite, SpriteType type) throws GameException {
		Game.getSpriteManager().add(sprite, type);
		return sprite;
	}

	/** Flies the ship into the item until the power-up bar holds it. */
	private void collect(final PowerUpItem item, SpriteType type) throws Exception {
		spawn(item, type);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				if (Game.getInstance().powerUpBar.hasChild(item)) {
					return true;
				}
				ship.moveTo(item.getX(), item.getY());
				return false;
			}
		}));
	}

	/** Touches the item in the power-up bar. */
	private void use(PowerUpItem item) throws Exception {
		final Rect r = item.getRect();
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());
	}

	@Test
	public void aTouchSteersTheShipAndLiftingTheFingerSlowsItDown() throws Exception {
		play();
		final float startX = ship.getX();
		final float startY = ship.getY();
		touch(MotionEvent.ACTION_DOWN, 50, 100);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ship.getX() < startX - 60 && ship.getY() < startY - 60;
			}
		}));
		touch(MotionEvent.ACTION_UP, 50, 100);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ship.getCurrentState() == PlayerShip.PlayerShipState.DECELERATING;
			}
		}));
		final float[] last = { ship.getX() };
		// It glides on a little, then stops short of the finger.
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				final boolean still = ship.getX() == last[0];
				last[0] = ship.getX();
				return still;
			}
		}));
		assertTrue(ship.getX() > 50 - PlayerShip.SIZE / 2);
	}

	@Test
	public void theShipFiresAtEnemiesWhileFiringIsOn() throws Exception {
		play();
		final Asteroid rock = spawn(Asteroid.create(1, 90, (int) ship.getX(), 100), SpriteType.ASTEROID);
		assertTrue(framesUntil(gone(rock)));
		assertTrue(Game.getInstance().levelScores[0] > 0);

		// The shoot item in the bar turns firing off, and on again.
		final PowerUpItem shootItem = (PowerUpItem) Game.getInstance().powerUpBar.children.get(0);
		use(shootItem);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !ship.isShooting();
			}
		}));
		use(shootItem);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ship.isShooting();
			}
		}));
	}

	@Test
	public void enemiesDamageTheShipAndAtZeroItIsDestroyed() throws Exception {
		play();
		// Rocks that come up from below, out of the way of the ship's shots.
		final Asteroid rock = spawn(Asteroid.create(1, 270, (int) ship.getX(), 740), SpriteType.ASTEROID);
		assertTrue(framesUntil(gone(rock)));
		assertTrue(ship.getHealthBar().getValue() < 100f);

		ship.getHealthBar().setValue(1);
		spawn(Asteroid.create(1, 270, (int) ship.getX(), 740), SpriteType.ASTEROID);
		assertTrue(framesUntil(gone(ship)));
		assertTrue(ship.isDead());
	}

	@Test
	public void collectedPowerUpsAreUsedFromTheBar() throws Exception {
		play();
		use((PowerUpItem) Game.getInstance().powerUpBar.children.get(0));
		final ShieldItem shield = ShieldItem.createItem(0, 4);
		collect(shield, SpriteType.ITEM_SHIELD);
		use(shield);
		assertTrue(framesUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ship.isShieldUp();
			}
		}));
		ship.takeDamage(10);
		assertEquals(100f, ship.getHealthBar().getValue(), 0f);

		final Asteroid rock = spawn(Asteroid.create(1, 90, 400, 100), SpriteType.ASTEROID);
		final LaserItem laser = LaserItem.createItem(0, 4);
		collect(laser, SpriteType.ITEM_LASER);
		use(laser);
		assertTrue(framesUntil(gone(rock)));

		final Asteroid[] rocks = { spawn(Asteroid.create(1, 90, 100, 100), SpriteType.ASTEROID),
				spawn(Asteroid.create(1, 90, 300, 150), SpriteType.ASTEROID) };
		final TabulaRasaItem clear = TabulaRasaItem.createItem(0, 4);
		collect(clear, SpriteType.ITEM_TABULA_RASA);
		use(clear);
		assertTrue(framesUntil(gone(rocks[0])));
		assertTrue(framesUntil(gone(rocks[1])));
	}

	@Test
	public void aMissileFromTheBarFliesToAnEnemyAndDamagesIt() throws Exception {
		play();
		use((PowerUpItem) Game.getInstance().powerUpBar.children.get(0));
		final Asteroid rock = spawn(Asteroid.create(1, 90, 400, 50), SpriteType.ASTEROID);
		final MissileItem item = MissileItem.createItem(0, 4);
		item.onCollect();
		use(item);
		assertTrue(framesUntil(gone(rock)));
		assertTrue(rock.isDead());
	}

	@Test
	public void theShieldTakesDamageWhileItsEnergyLastsThenTheHealthBarDoes() throws Exception {
		final ShieldItem item = ShieldItem.createItem(0, 4);
		item.onCollect();
		item.onUse();
		assertTrue(ship.isShieldUp());
		ship.takeDamage(4);
		assertEquals(100f, ship.getHealthBar().getValue(), 0f);

		// 6 left: the rest of 10 comes off the health; the shield drops and its item leaves the bar.
		ship.takeDamage(10);
		assertEquals(96f, ship.getHealthBar().getValue(), 0f);
		assertFalse(ship.isShieldUp());
		assertFalse(Game.getInstance().powerUpBar.hasChild(item));

		ship.takeDamage(96);
		assertTrue(ship.isDead());
		assertFalse(Game.getSpriteManager().contains(ship));
	}

	@Test
	public void eachUseCountsAnItemDownUntilItLeavesTheBar() throws Exception {
		final MissileItem item = MissileItem.createItem(0, 4);
		item.onCollect();
		MissileItem.createItem(1, 4).onCollect();
		assertEquals(2, MissileItem.effect.counter);
		assertEquals(1, Game.getInstance().powerUpBar.children.size() - 1);

		item.onUse();
		assertEquals(1, MissileItem.effect.counter);
		assertTrue(Game.getInstance().powerUpBar.hasChild(item));
		item.onUse();
		assertEquals(0, MissileItem.effect.counter);
		assertFalse(Game.getInstance().powerUpBar.hasChild(item));
	}
}
