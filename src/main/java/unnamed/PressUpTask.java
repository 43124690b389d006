package unnamed;

final class PressUpTask extends TimedTask {

	private ButtonTouchListener owner;

	PressUpTask(ButtonTouchListener owner, int timeStamp, boolean repeat) {
		super(0, true);
		this.owner = owner;
	}

	@Override
	public final void onExpire() {

		// release the button again
		owner.button.switchToFront();
	}
}
