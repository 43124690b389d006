package obterix.shmupu;

import obterix.spritelib.GameView;
import unnamed.Actor;
import unnamed.BigShotSprite;
import unnamed.Damageable;
import unnamed.GameException;
import unnamed.ShipCollisionRule;
import unnamed.Sprite;

/**
 * A ball of energy that charges in front of the ship while LOADING, growing with its charge, and
 * once LAUNCHED flies north, damaging every enemy it passes by its charge, until it leaves the
 * screen. Drawn by a BigShotSprite.
 */
public class LoadableShot extends Actor {
	public enum LoadableShotState { LOADING, LAUNCHED }

	public static final int MAX_CHARGE = 100;
	public static final float SPEED = 10f;

	public int charge;
	public PlayerShip shooter;
	private final BigShotSprite sprite;

	public LoadableShot(PlayerShip shooter) {
		super(LoadableShotState.LOADING);
		this.shooter = shooter;
		this.active = true;
		setCollision(new ShipCollisionRule(this, 1f));
		sprite = new BigShotSprite(this);
		try {
			GameView.getGameContext().addSprite(sprite);
		} catch (GameException e) {
			e.printStackTrace();
		}
		place(shooter.getCenterX(), shooter.getY());
	}

	public void advance(int ms) {
		if (getCurrentState() == LoadableShotState.LAUNCHED) {
			place(getCenterX(), getY() + height - SPEED);
			final java.util.ArrayList hits =
					Game.getSpriteManager().findCollisions(this, Game.getInstance().enemyType);
			if (hits != null) {
				for (Object hit : hits) {
					try {
						((Damageable) hit).takeDamage(1 + charge / 10);
					} catch (GameException e) {
						e.printStackTrace();
					}
				}
			}
			if (!isOnScreen()) {
				active = false;
				GameView.getGameContext().removeSprite(sprite);
			}
		} else {
			charge = Math.min(MAX_CHARGE, charge + 1);
			place(shooter.getCenterX(), shooter.getY());
		}
	}

	/** Sizes the shot by its charge, centred on x with its bottom at bottom. */
	private void place(int x, float bottom) {
		final int size = 10 + charge / 2;
		setWidth(size);
		setHeight(size);
		setPosition(x - size / 2, bottom - size);
		sprite.setWidth(size);
		sprite.setHeight(size);
		sprite.setPosition(getX(), getY());
	}

	@Override
	public void update() {
	}

	@Override
	public void onUpdateFrame() {
	}
}
