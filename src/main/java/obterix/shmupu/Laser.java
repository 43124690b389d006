package obterix.shmupu;

import unnamed.Actor;
import unnamed.Damageable;
import unnamed.GameException;
import unnamed.LaserGroup;
import unnamed.Sprite;

/**
 * A beam from its shooter to the nearest enemy, drawn by a LaserGroup, that damages the enemy on
 * every advance while it is on target.
 */
public class Laser extends Actor {
	public enum LaserState { SEEKING, BEAM_ON_TARGET }

	public static final int DAMAGE = 1;

	public Sprite shooter;
	private Sprite target;
	private int beamWidth = 10;
	private final LaserGroup beam;

	public Laser(Sprite shooter) {
		super(LaserState.SEEKING);
		this.shooter = shooter;
		this.beam = new LaserGroup(this);
	}

	public static Sprite getTarget(Laser laser) {
		return laser.target;
	}

	public static int getBeamWidth(Laser laser) {
		return laser.beamWidth;
	}

	public static void setBeamWidth(Laser laser, int width) {
		laser.beamWidth = width;
	}

	/** Keeps the beam on the nearest living enemy and damages it. */
	public void advance(int ms) {
		if (target == null || !Game.getSpriteManager().contains(target) || ((Damageable) target).isDead()) {
			target = Missile.nearestEnemy(shooter);
		}
		if (target == null) {
			setState(LaserState.SEEKING);
			beam.disable();
		} else {
			setState(LaserState.BEAM_ON_TARGET);
			beam.enable();
			try {
				((Damageable) target).takeDamage(DAMAGE);
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public synchronized void update(int ms) throws GameException {
		super.update(ms);
		beam.update(ms);
	}

	@Override
	public void update() {
	}

	@Override
	public void onUpdateFrame() {
	}
}
