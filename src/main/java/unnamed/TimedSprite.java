package unnamed;

public abstract class TimedSprite extends GatedSprite {
	private boolean shaking;
	private int shakeTime;
	private PathSequence path;

	public TimedSprite(Enum type) {
		super(type);
	}

	public TimedSprite(Class type) {
		super(type);
	}

	public final boolean isShaking() {
		return shaking;
	}

	@Override
	public void tickPending(int elapsed) throws GameException {
		// This runs only while a queued state is blocked. The sprite follows the looping shake
		// path until the 350 ms run out.
		if (shaking) {
			shakeTime -= elapsed;
			if (shakeTime <= 0) {
				shaking = false;
			}
			int[] pos = path.next();
			setPosition(pos[0], pos[1]);
		}
	}
	
	/**
	 * Start a short looping shake around the current position
	 * 
	 * @param id unused
	 */
	protected final void startShake(int id) {
		// The shake bounces 5 px down and back at speed 20. When shaking stops, the sprite stays
		// wherever the path left it.
		shaking = true;
		shakeTime = 350;
		path = new PathSequence(getX(), getY());
		path.setSpeed(20);
		path.addPoint(getRoundedX(), getRoundedY() + 5);
		path.addPoint(getRoundedX(), getRoundedY());
		path.setLooping();
	}
}
