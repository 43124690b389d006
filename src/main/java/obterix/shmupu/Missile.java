/*
 * A player missile that sinks 2 units a frame until its eject timer runs out, then switches to
 * ENGINE_ON and follows a straight PathSequence to the nearest living on-screen enemy, or up off
 * the screen when there is none. Each powered frame it steps along the path, damages the first
 * enemy it collides with and leaves a short blast in its place, removes itself once off screen,
 * and aims again when a segment is done.
 */
package obterix.shmupu;

import obterix.spritelib.GameView;
import unnamed.Actor;
import unnamed.Damageable;
import unnamed.GameException;
import unnamed.PathSequence;
import unnamed.Projectile;
import unnamed.ShipCollisionRule;
import unnamed.Sprite;

/**
 * A missile launched from the player ship. It drops from the ship, then its engine starts and it
 * flies a path to the nearest enemy, which it damages on contact.
 */
public class Missile extends Actor {
	public enum MissileState { EJECTED, ENGINE_ON }

	public static final int DAMAGE = 10;
	public static final float SPEED = 12f;
	public static final int EJECT_MS = 300;

	protected Sprite target;
	protected PathSequence path;
	protected int pathIndex;
	protected float courseX;
	protected float courseY;
	private int ejectTimer = EJECT_MS;

	public Missile() {
		super(MissileState.EJECTED);
		final PlayerShip ship = Game.getInstance().playerShip;
		setWidth(12);
		setHeight(24);
		setPosition(ship.getCenterX() - 6, ship.getCenterY());
		courseX = getX();
		courseY = getY();
		setCollision(new ShipCollisionRule(this, 1f));
	}

	/** The living enemy nearest to the given sprite, or null. */
	static Sprite nearestEnemy(Sprite from) {
		Sprite nearest = null;
		// Squared distances in long avoid a square root; dx 3 and dy 4 give 25.
		long best = Long.MAX_VALUE;
		for (Object o : Game.getSpriteManager().getSprites(Game.getInstance().enemyType)) {
			final Sprite s = (Sprite) o;
			final long dx = s.getCenterX() - from.getCenterX();
			final long dy = s.getCenterY() - from.getCenterY();
			// A tie with the best distance keeps the earlier enemy; each enemy sprite is cast to
			// Damageable.
			if (s.isOnScreen() && !((Damageable) s).isDead() && dx * dx + dy * dy < best) {
				best = dx * dx + dy * dy;
				nearest = s;
			}
		}
		return nearest;
	}

	/** Aims at the nearest enemy, or straight up when there is none. */
	protected void retarget() {
		target = nearestEnemy(this);
		if (target != null) {
			setCourse(target.getCenterX(), target.getCenterY());
		} else {
			// Two missile heights above the top edge, so the missile flies off the screen and
			// removes itself.
			setCourse(getX(), -2 * height);
		}
	}

	protected void setCourse(float x, float y) {
		setCourse(x, y, getX(), getY());
	}

	/** A straight path from (fromX, fromY) to (x, y). */
	protected void setCourse(float x, float y, float fromX, float fromY) {
		path = new PathSequence(fromX, fromY);
		path.setSpeed(SPEED);
		path.addPoint(x, y);
		pathIndex = 0;
	}

	public void advance(int ms) {
		if (getCurrentState() != MissileState.ENGINE_ON) {
			moveY(2f);
			// With 16 ms frames the engine starts on the 19th frame, as 19 * 16 = 304 reaches 300.
			if ((ejectTimer -= ms) <= 0) {
				setState(MissileState.ENGINE_ON);
			}
			return;
		}
		// Only the first powered frame finds no path.
		if (path == null) {
			retarget();
		}
		setPosition(path.next());
		pathIndex++;
		courseX = getX();
		courseY = getY();
		final Sprite hit = Game.getSpriteManager().findCollision(this, Game.getInstance().enemyType);
		if (hit != null) {
			try {
				((Damageable) hit).takeDamage(DAMAGE);
			} catch (GameException e) {
				e.printStackTrace();
			}
			explode();
		} else if (!isOnScreen()) {
			GameView.getGameContext().removeSprite(this);
		} else if (path.getProgress() >= path.getSegmentLength()) {
			retarget();
		}
	}

	private void explode() {
		// A square blast as wide as the missile is tall, centred on it.
		final Projectile blast = new Projectile(height, 0, 0, 0);
		blast.setLifetime(10);
		blast.setPosition(getCenterX() - height / 2, getCenterY() - height / 2);
		try {
			GameView.getGameContext().addSprite(blast);
		} catch (GameException e) {
			e.printStackTrace();
		}
		GameView.getGameContext().removeSprite(this);
	}

	@Override
	public void update() {
	}

	@Override
	public void onUpdateFrame() {
	}
}
