/*
 * Deals 100 damage to its target and removes itself once the accumulated update time exceeds
 * delay.
 */
package unnamed;

import obterix.shmupu.TabulaRasa;

public final class ChargeCounter extends BaseAnimated {
	private final Sprite target;
	private final float delay;
	private final GameThread thread;
	private int accum;

	public ChargeCounter(TabulaRasa source, float delay, Sprite target, GameThread thread) {
		this.delay = delay;
		this.target = target;
		this.thread = thread;
	}
	
	@Override
	public final void update(int elapsed) throws GameException {
		// The check runs before elapsed is added, so damage lands on the update after the
		// threshold is passed.
		if (accum > this.delay) {
			((Damageable)target).takeDamage(100);
			thread.remove(this);
		}
		accum += elapsed;
	}
}
