package unnamed;

import obterix.spritelib.GameView;

/** A class that can register itself as active in GameView when created and unregisters itself when finished. */
public abstract class TimedTask extends BaseAnimated {
	private int remaining;

	public TimedTask(int time, boolean register) {
		this.remaining = time;
		if (register)
			GameView.getGameContext().addAnimated(this);
	}
	
	/**
	 * Called once the time has run out.
	 */
	public abstract void onExpire() throws GameException;

	/**
	 * Counts down by the frame time. Once remaining is zero or less, onExpire runs and the task
	 * unregisters. For example, 100 with 16 per frame expires on the seventh update, at -12.
	 */
	public final void update(int dt) throws GameException {
		remaining -= dt;
		if (remaining <= 0) {
			onExpire();
			GameView.getGameContext().removeAnimated(this);
		}
	}
}
