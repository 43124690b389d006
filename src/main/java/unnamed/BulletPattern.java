package unnamed;

import android.os.Bundle;

import obterix.shmupu.Game;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;

/**
 * A burst of shots that disappear after a set amount of time.
 * 
 *
 */
public abstract class BulletPattern extends Sprite {
	protected int count;
	protected int spacing;
	private TrajectoryShip[] parts;
	private int timer;
	private boolean timerActive;
	private boolean finished;

	/**
	 * Create a new pattern with the size
	 * 
	 * @param count number of shots to apply
	 */
	public BulletPattern(int count) {
		// initParts runs from this constructor, so the subclass overrides it calls run before any
		// subclass constructor body and can rely only on count and spacing.
		super(GameView.getGameContext().getContext());
		state = new ObjectState();
		initParts(count);
	}

	/**
	 * Construct a bullet pattern heading in the given cardinal direction.
	 * 
	 * @param dir ordinal of the cardinal direction
	 * @param size number of shots to embed
	 * @param time lifetime in ms
	 */
	public static BulletPattern create(int dir, int size, int time) {
		BulletPattern pattern = null;
		// dir must be a valid Dir ordinal. The matching subclass lays out the parts, and the
		// lifetime timer starts immediately.
		switch (Dir.values()[dir]) {
			case NORTH:
			pattern = new NorthPattern(size);
			break;
			case SOUTH:
			pattern = new SouthPattern(size);
			break;
			case EAST:
			pattern = new EastPattern(size);
			break;
			case WEST:
			pattern = new WestPattern(size);
			break;
		}
		pattern.startTimer(time);
		
		return pattern;
	}
	
	private void initParts(int count) {
		this.count = count;
		// spacing must be set before the parts are built, because createPart positions each part
		// from it.
		spacing = computeSpacing();
		parts = createPartArray();
		for (int i = 0; i < count; ++i) {
			parts[i] = createPart(i);
			parts[i].persistent = false;
		}
	}
	
	protected abstract int computeSpacing();
	protected abstract TrajectoryShip[] createPartArray();
	protected abstract TrajectoryShip createPart(int i);
	
	private void startTimer(int time) {
		timer = time;
		timerActive = true;
	}

	/**
	 * Draw all child shots at the same time
	 */
	@Override
	public final void draw() {
		for (int i = 0; i < parts.length; ++i) {
			parts[i].draw();
		}
		super.draw();
	}

	@Override
	public final void update(int elapsed) throws GameException {
		// The pattern is removed only once it is finished and every part has been updated this
		// frame and is off screen.
		boolean removable = finished;
		for (int id = 0; id < parts.length; ++id) {
			parts[id].update(elapsed);
			
			if (finished) {
				removable = removable & !parts[id].isOnScreen();
			}
		}
		
		// If finished and parts are off screen, the pattern can be
		//  eliminated
		if (removable) {
			Game.getSpriteManager().remove(this);
		}
		
		// When the lifetime runs out, the parts scatter on random trajectories. Removal waits for
		// a later update, after the parts leave the screen.
		if (timerActive) {
			timer -= elapsed;
			if (timer <= 0) {
				for (int i = 0; i < parts.length; ++i) {
					parts[i].randomizeTrajectory();
				}
				finished = true;
				timerActive = false;
			}
		}
	}

	@Override
	public final void saveState(Bundle sbase) {
		super.saveState(sbase);
		
		// Trajectory direction is not saved; the orientation and offset
		// of the parts are stored instead.
		int horizontal = 1;
		// Orientation is inferred from the first part, so at least one part must exist. A part
		// wider than tall saves its Y offset; otherwise its X offset is saved.
		if (parts[0].getWidth() > parts[0].getHeight()) {
			horizontal = 0;
		}
		
		sbase.putIntArray(key + ".p", new int[] {
			count, timer, (finished ? 1 : 0),
			horizontal, (horizontal == 0) ? (parts[0].getRoundedY()) : (parts[0].getRoundedX()) });
	}

	@Override
	public final void restoreState(Bundle sbase) throws GameException {
		super.restoreState(sbase);

		int[] prop = sbase.getIntArray(key + ".p");
		// The saved layout is [count, timer, finished, horizontal, offset]. The parts are rebuilt
		// first, and the timer restarts only if time remained.
		initParts(prop[0]);
		timer = prop[1];
		if (timer > 0) {
			startTimer(timer);
		}
		finished = prop[2] == 1;
		
		for (int i=0; i < parts.length; ++i) {
			
			// Restore horizontal/vertical offset
			if (prop[3] == 0) {
				parts[i].setY(prop[4]);
			} else {
				parts[i].setX(prop[4]);
			}
		}
	}
	
	@Override
	public final void onUpdateFrame() {
		for (int i=0; i < parts.length; ++i) {
			parts[i].onUpdateFrame();
		}
	}
	
	@Override
	public final void activate() {
		for (int i = 0; i < parts.length; ++i) {
			parts[i].activate();
		}
		super.activate();
	}
}
