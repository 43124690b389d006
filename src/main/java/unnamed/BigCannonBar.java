package unnamed;

import obterix.shmupu.EnergyBar;

public final class BigCannonBar extends EnergyBar {

		private int shotCounter;
		private int shotsPerCannon = 500;
		private float cannonStep = 1.0f;

		public BigCannonBar() {
			super(EnergyBar.BarAlign.LEFT,
					100.0f, 100.0f);
			setLabel("Big Cannons");
			setColor(0.9f, 0.9f, 0.0f, 0.85f);
			setSegments(4);
		}


		@Override
		public final void update(int shots) throws GameException {

			super.update(shots);

			// dont grant bonus if already maxed out
			if(value < maxValue) {
				shotCounter += shots;

				if(shotsPerCannon <= shotCounter) {
					shotCounter = 0;
					setValue(value + cannonStep);
				}
			}
		}

	}
