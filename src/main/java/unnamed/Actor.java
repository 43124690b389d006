package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A sprite driven by a state: setState queues the next state, which becomes the current one at
 * the next update.
 */
public abstract class Actor extends Sprite {
	/** The states this actor may enter, keyed by themselves. */
	protected final Map gates = new HashMap();
	/** The state that the next update enters. */
	protected Enum queued;
	/** A queued state that was refused. */
	protected Enum blocked;
	private Enum state;
	private Enum initialState;

	public Actor(Enum initialState) {
		super();
		this.initialState = initialState;
		this.queued = initialState;
		addGates(initialState.getDeclaringClass());
	}

	public Actor(Class stateType) {
		super();
		addGates(stateType);
	}

	public Actor(Context context, Class stateType) {
		super(context);
		addGates(stateType);
	}

	private void addGates(Class stateType) {
		if (stateType.isEnum()) {
			for (Object s : stateType.getEnumConstants()) {
				gates.put(s, s);
			}
		}
	}

	public final Enum getInitialState() {
		return initialState;
	}

	public final Enum getCurrentState() {
		return state;
	}

	public final boolean hasState() {
		return state != null;
	}

	public void setState(Enum nextState) {
		queued = nextState;
	}

	/** Enters the queued state. */
	protected void advanceQueue() {
		if (queued != null) {
			state = queued;
			queued = null;
			blocked = null;
		}
	}

	/** One step of the actor in its current state, run by each update. */
	protected void advance(int interval) throws GameException {
	}

	@Override
	public synchronized void update(int interval) throws GameException {
		advanceQueue();
		advance(interval);
		super.update(interval);
	}
}
