package unnamed;

import obterix.spritelib.GameView;

final class PressUpTask extends TimedTask {

	private ButtonTouchListener owner;

	PressUpTask(ButtonTouchListener owner, int delay, boolean register) {
		super(0, false);
		this.owner = owner;
		// Registered once set up: the game thread may run it at once.
		GameView.getGameContext().addAnimated(this);
	}

	@Override
	public final void onExpire() {

		// release the button again
		owner.button.switchToFront();
	}
}
