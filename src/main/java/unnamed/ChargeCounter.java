package unnamed;

import obterix.shmupu.TabulaRasa;

public final class ChargeCounter extends BaseAnimated {
	private final Sprite target;
	private final float time;
	private final GameThread thread;
	private int accum;

	public ChargeCounter(TabulaRasa game, float threshold, Sprite owner, GameThread dirtyThread) {
		this.time = threshold;
		target = owner;
		thread = dirtyThread;
	}
	
	@Override
	public final void update(int elapsed) throws GameException {
		// The check comes before accumulating, so damage fires on the update after accum passes
		// the threshold. accum keeps growing after the counter removes itself.
		if (accum > this.time) {
			((Damageable)target).takeDamage(100);
			thread.remove(this);
		}
		accum += elapsed;
	}
}
