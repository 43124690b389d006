package obterix.shmupu;

import android.os.Bundle;

import obterix.shmupu.EnergyBar.BarAlign;
import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.CompositeStackSprite;
import obterix.spritelib.CompositeStackSprite.StackOrientation;
import obterix.spritelib.GameView;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;
import unnamed.Actor;
import unnamed.BarLaser;
import unnamed.BigCannonBar;
import unnamed.BlackHole;
import unnamed.CollisionTarget;
import unnamed.Damageable;
import unnamed.EngineFlame;
import unnamed.GameContext;
import unnamed.GameException;
import unnamed.LoadableBigShot;
import unnamed.PlayerShieldSprite;
import unnamed.PlayerStaticShot;
import unnamed.PowerUpBar;
import unnamed.Projectile;
import unnamed.ShieldItem;
import unnamed.ShipCollisionRule;
import unnamed.ShipTouchListener;
import unnamed.ShootItem;

/**
 * The player's ship. A touch steers it towards the finger (ShipTouchListener), lifting the finger
 * lets it slow down. While firing is on it shoots PlayerStaticShots north. Damage comes off its
 * health bar, or off the shield's energy while the shield is up; at zero health it explodes and
 * leaves the sprite manager, which ends the level.
 * <p>
 * Its arms, the big shot, the shield, the laser and the loadable shot, are switched by the
 * abilities of the power-up items.
 */
public final class PlayerShip extends Actor implements Damageable, CollisionTarget {

	/** Ordered: touch steers the ship only in the states before BLACK_HOLE_FALL. */
	public enum PlayerShipState { STARTING_SHOOT, STOPPING_SHOOT, DECELERATING, BLACK_HOLE_FALL }

	public static final int SIZE = 50;
	public static final float MAX_SPEED = 12f;
	public static final int SHOT_DELAY_MS = 150;
	public static final int BIG_SHOT_COST = 25;

	private final EnergyBar healthBar;
	private final CompositeStackSprite hud;
	private final PlayerShieldSprite shield;
	private final BigCannonBar bigCannonBar;
	private final EngineFlame flame;
	private final ShipTouchListener touchListener;
	private BarLaser laser;
	private boolean laserOn;
	private boolean shieldUp;
	private LoadableBigShot loadableShot;
	private BlackHole blackHole;

	private float targetX;
	private float targetY;
	private float speed;
	private float dirX;
	private float dirY;
	private boolean decelerating = true;
	private boolean shooting;
	private boolean bigShot;
	private int shotTimer;

	public PlayerShip() {
		super(PlayerShipState.STARTING_SHOOT);
		final GameContext view = GameView.getGameContext();
		setWidth(SIZE);
		setHeight(SIZE);
		setPosition((view.getLogicalWidth() - SIZE) / 2, view.getLogicalHeight() - 3 * SIZE);
		targetX = getX();
		targetY = getY();
		setCollision(new ShipCollisionRule(this, 0.8f));

		hud = new CompositeStackSprite(StackOrientation.VERTICAL);
		hud.setDepth(Game.getDepth(SpriteType.HUD_ELEMENT));
		healthBar = new EnergyBar(BarAlign.LEFT, 100f, 100f);
		healthBar.setColor(0.2f, 0.9f, 0.2f, 0.8f);
		healthBar.setLabel(context.getResources().getString(R.string.life));
		hud.add(healthBar);
		shield = new PlayerShieldSprite(this);
		bigCannonBar = new BigCannonBar();
		flame = new EngineFlame(SIZE / 2);
		touchListener = new ShipTouchListener(this);
		try {
			view.addSprite(hud);
			view.addSprite(flame);
			// A new ship gets a new power-up bar holding the shoot item.
			Game.getInstance().powerUpBar = new PowerUpBar();
			new ShootItem(0, 0).onCollect();
		} catch (GameException e) {
			e.printStackTrace();
		}
		view.getTouchDispatcher().addListener(touchListener);
		view.getTouchDispatcher().addListener(Game.getInstance().powerUpBar);
		Game.getInstance().playerShip = this;
	}

	/** Steers the ship towards the given top-left corner. */
	public void moveTo(float x, float y) {
		targetX = x;
		targetY = y;
		decelerating = false;
	}

	public synchronized void setState(Enum next, boolean now) throws GameException {
		setState(next);
		if (now) {
			advanceQueue();
		}
	}

	@Override
	public synchronized void setState(Enum next) {
		// Nothing brings the ship back once it falls into a black hole.
		if (blackHole == null) {
			super.setState(next);
		}
	}

	@Override
	protected void advanceQueue() {
		final Enum next = queued;
		super.advanceQueue();
		if (next == PlayerShipState.STARTING_SHOOT) {
			shooting = true;
			shotTimer = 0;
		} else if (next == PlayerShipState.STOPPING_SHOOT) {
			shooting = false;
		} else if (next == PlayerShipState.DECELERATING) {
			decelerating = true;
		}
	}

	@Override
	public synchronized void update(int ms) throws GameException {
		super.update(ms);
		if (blackHole != null) {
			fall();
			return;
		}
		steer();
		if (shooting && (shotTimer -= ms) <= 0) {
			shotTimer = SHOT_DELAY_MS;
			fire();
		}
		bigCannonBar.update(ms);
		if (loadableShot != null) {
			loadableShot.update(ms);
		}
		flame.currentSize = flame.halfSize + (int) (speed / MAX_SPEED * (flame.baseSize - flame.halfSize));
	}

	/** Moves towards the target at full speed, or glides on in the last direction slowing down. */
	private void steer() {
		if (decelerating) {
			speed *= 0.85f;
			if (speed < 0.5f) {
				speed = 0;
			}
		} else {
			final float dx = targetX - getX();
			final float dy = targetY - getY();
			final float dist = (float) Math.sqrt(dx * dx + dy * dy);
			speed = Math.min(MAX_SPEED, dist);
			if (dist > 0) {
				dirX = dx / dist;
				dirY = dy / dist;
			}
		}
		if (speed > 0) {
			final GameContext view = GameView.getGameContext();
			setPosition(Math.max(0, Math.min(view.getLogicalWidth() - width, getX() + dirX * speed)),
					Math.max(0, Math.min(view.getLogicalHeight() - height, getY() + dirY * speed)));
		}
	}

	/** Fires a shot north, or a big shot while that is on and its bar holds enough. */
	private void fire() throws GameException {
		if (bigShot && bigCannonBar.consume(BIG_SHOT_COST)) {
			final LoadableBigShot big = new LoadableBigShot();
			big.charge = LoadableShot.MAX_CHARGE;
			big.setState(LoadableShot.LoadableShotState.LAUNCHED);
			big.launch();
		} else {
			Game.getSpriteManager().add(new PlayerStaticShot(getCenterX(), getY() - 15, Dir.NORTH),
					SpriteType.PSHIP_STATIC_SHOT);
		}
	}

	/** Spirals into the black hole, shrinking, and is destroyed at its centre. */
	private void fall() {
		final float dx = blackHole.getCenterX() - getCenterX();
		final float dy = blackHole.getCenterY() - getCenterY();
		setPosition(getX() + dx * 0.1f - dy * 0.1f, getY() + dy * 0.1f + dx * 0.1f);
		setRotation(getRotation() + 15f);
		setWidth(width - 1);
		setHeight(height - 1);
		if (width <= SIZE / 5) {
			destroy();
		}
	}

	public void fallInto(BlackHole hole) throws GameException {
		setState(PlayerShipState.BLACK_HOLE_FALL, true);
		blackHole = hole;
		decelerating = true;
	}

	@Override
	public void takeDamage(int amount) {
		if (isDead()) {
			return;
		}
		if (isShieldUp()) {
			// The shield takes what its energy holds; once empty it goes and its item counts down.
			if (shield.energyBar.consume(amount)) {
				return;
			}
			amount -= (int) shield.energyBar.getValue();
			shield.energyBar.setValue(0);
			lowerShield();
			ShieldItem.resetEffect();
		}
		healthBar.setValue(healthBar.getValue() - amount);
		if (isDead()) {
			destroy();
		}
	}

	@Override
	public boolean isDead() {
		return healthBar.getValue() <= 0;
	}

	/** Explodes and leaves the game with its arms and HUD. */
	private void destroy() {
		healthBar.setValue(0);
		final GameContext view = GameView.getGameContext();
		final Projectile blast = new Projectile(SIZE * 2, 0, 0, 10f);
		blast.setLifetime(20);
		blast.setPosition(getCenterX() - SIZE, getCenterY() - SIZE);
		try {
			view.addSprite(blast);
		} catch (GameException e) {
			e.printStackTrace();
		}
		if (isLaserOn()) {
			stopLaser();
		}
		view.removeSprite(shield);
		view.removeSprite(flame);
		view.removeSprite(hud);
		view.getTouchDispatcher().removeListener(touchListener);
		Game.getSpriteManager().remove(this);
	}

	/** Its health is saved with it. */
	@Override
	public void saveState(final Bundle b) {
		super.saveState(b);
		b.putFloat(key + ".h", healthBar.getValue());
	}

	@Override
	public void restoreState(final Bundle b) throws GameException {
		super.restoreState(b);
		healthBar.setValue(b.getFloat(key + ".h"));
	}

	public EnergyBar getHealthBar() {
		return healthBar;
	}

	public CompositeStackSprite getHud() {
		return hud;
	}

	// Firing, switched by the shoot item.

	public boolean isShooting() {
		return shooting;
	}

	// The big shot, switched by the big shot item.

	public boolean isBigShotActive() {
		return bigShot;
	}

	public void startBigShot() {
		bigShot = true;
		hud.add(bigCannonBar);
	}

	public void stopBigShot() {
		bigShot = false;
		hud.removeChild(bigCannonBar);
	}

	/** Picking the big shot item again fills its bar. */
	public void rechargeBigShot() {
		bigCannonBar.setValue(bigCannonBar.maxValue);
	}

	// The shield, switched by the shield item; each item holds one shield's energy.

	public boolean isShieldUp() {
		return shieldUp;
	}

	public void raiseShield() {
		if (shield.energyBar.getValue() <= 0) {
			shield.energyBar.setValue(shield.energyBar.maxValue);
		}
		shieldUp = true;
		shield.visible = true;
		shield.enable();
		try {
			GameView.getGameContext().addSprite(shield);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	public void lowerShield() {
		shieldUp = false;
		shield.visible = false;
		GameView.getGameContext().removeSprite(shield);
	}

	// The laser, switched by the laser item; each item holds one laser's energy.

	public boolean isLaserOn() {
		return laserOn;
	}

	public void startLaser() {
		if (laser == null) {
			laser = new BarLaser();
		}
		if (laser.getCharge() <= 0) {
			laser.addCharge(laser.energyBar.maxValue);
		}
		laserOn = true;
		laser.attach();
	}

	public void stopLaser() {
		laserOn = false;
		GameView.getGameContext().removeSprite(laser);
	}

	// The loadable shot, loaded and launched by the loadable shot item.

	public boolean isLoadingShot() {
		return loadableShot != null;
	}

	public void loadShot() {
		loadableShot = new LoadableBigShot();
	}

	public void launchShot() {
		loadableShot.setState(LoadableShot.LoadableShotState.LAUNCHED);
		loadableShot.launch();
		loadableShot = null;
	}

	public void setLoadableShot(LoadableBigShot shot) {
		loadableShot = shot;
	}

	@Override
	public void onUpdateFrame() {
		shield.centerOnShip();
		flame.setPosition(getCenterX() - flame.baseSize / 2, getY() + height);
	}

	@Override
	public void update() {
	}
}
