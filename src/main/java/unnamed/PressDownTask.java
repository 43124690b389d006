package unnamed;

final class PressDownTask extends TimedTask {


	private ButtonTouchListener owner;

	PressDownTask(ButtonTouchListener owner, int timeStamp, boolean repeat) {
		super(0, true);
		this.owner = owner;
	}

	@Override
	public final void onExpire() {

		// keep button depressed
		owner.button.switchToBack();
	}
}
