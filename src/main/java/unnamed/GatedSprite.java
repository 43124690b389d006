package unnamed;

import android.content.Context;

public abstract class GatedSprite extends Actor {
	public GatedSprite(Enum type) {
		super(type);
	}
	
	public GatedSprite(Class type) {
		super(type);
	}
	
	public GatedSprite(Context context, Class type) {
		super(context, type);
	}
	
	@Override
	protected final void advanceQueue() {
		// A queued state advances only if gates has an entry for it. Otherwise it moves to blocked
		// and is cleared, so it is not retried here.
		if (queued != null) {
			if (gates.get(queued) != null) {
				super.advanceQueue();
			} else {
				blocked = queued;
				queued = null;
			}
		}
	}

	/**
	 * Update game state with an amount of time
	 * 
	 * @param interval - number of ms to update with
	 */
	@Override
	public final synchronized void update(int interval) throws GameException {
		// The blocked-state hook runs before the normal update on every tick.
		if (blocked != null) {
			tickPending(interval);
		}
		super.update(interval);
	}
	
	/**
	 * Called on each update while a queued state is blocked
	 * 
	 * @param interval time in ms
	 */
	public abstract void tickPending(int interval) throws GameException;

	/**
	 * Synchronized like update, so a state change cannot interleave with an update in progress.
	 */
	@Override
	public synchronized void setState(Enum nextState) {
		super.setState(nextState);
	}
}
