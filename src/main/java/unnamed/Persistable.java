package unnamed;

import android.os.Bundle;

/** An object that GameThread saves into the Bundle of the running game. */
public interface Persistable {
	void saveState(Bundle b);

	/** Whether saveState is to be called; every object is saved unless it says otherwise. */
	default boolean isPersistent() {
		return true;
	}
}
