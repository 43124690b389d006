package unnamed;

import obterix.spritelib.GameView;

final class PressDownTask extends TimedTask {


	private ButtonTouchListener owner;

	PressDownTask(ButtonTouchListener owner, int delay, boolean register) {
		super(0, false);
		this.owner = owner;
		// Registered once set up: the game thread may run it at once.
		GameView.getGameContext().addAnimated(this);
	}

	@Override
	public final void onExpire() {

		// keep button depressed
		owner.button.switchToBack();
	}
}
