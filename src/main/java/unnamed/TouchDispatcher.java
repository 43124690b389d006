package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each touch on the view to the registered listeners, the newest first, until one consumes
 * it. The events keep surface pixels; listeners map them with toLogicalX/toLogicalY.
 */
public final class TouchDispatcher implements View.OnTouchListener {
	private final CopyOnWriteArrayList<View.OnTouchListener> listeners =
			new CopyOnWriteArrayList<View.OnTouchListener>();

	public TouchDispatcher(View view) {
		view.setOnTouchListener(this);
	}

	/** A new listener is asked first: what comes on screen last lies on top. */
	public synchronized void addListener(View.OnTouchListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(0, listener);
		}
	}

	public void removeListener(View.OnTouchListener listener) {
		listeners.remove(listener);
	}

	/** Puts first just before second, so first is asked before it. */
	public synchronized void linkTouchListeners(View.OnTouchListener first, View.OnTouchListener second) {
		listeners.remove(first);
		int index = listeners.indexOf(second);
		listeners.add(index < 0 ? listeners.size() : index, first);
	}

	public void reset() {
		listeners.clear();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		for (View.OnTouchListener listener : listeners) {
			if (listener.onTouch(v, event)) {
				return true;
			}
		}
		return false;
	}
}
