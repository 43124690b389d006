/*
 * An energy bar that refills itself: while below its maximum, each update adds up elapsed
 * milliseconds and raises the value by one step every 500 ms.
 */
package unnamed;

import obterix.shmupu.EnergyBar;

public final class BigCannonBar extends EnergyBar {

		private int elapsedMs;
		private int refillMs = 500;
		private float cannonStep = 1.0f;

		public BigCannonBar() {
			super(EnergyBar.BarAlign.LEFT,
					100.0f, 100.0f);
			setLabel("Big Cannons");
			setColor(0.9f, 0.9f, 0.0f, 0.85f);
			setSegments(4);
		}


		@Override
		public final void update(int ms) throws GameException {

			super.update(ms);

			// dont grant bonus if already maxed out
			if(value < maxValue) {
				elapsedMs += ms;

				if(refillMs <= elapsedMs) {
					// Resetting to zero drops any overshoot: 520 ms accrued gives one step and the
					// extra 20 ms is lost.
					elapsedMs = 0;
					setValue(value + cannonStep);
				}
			}
		}

	}
