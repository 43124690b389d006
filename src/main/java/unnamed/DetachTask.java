package unnamed;

import obterix.spritelib.GameView;

final class DetachTask extends TimedTask {
	
	private Sprite parent;

	DetachTask(Sprite parent, int lifetime, boolean daemon) {
		super(lifetime, false);
		this.parent = parent;
		// Registered once set up: the game thread may run it at once.
		if (daemon)
			GameView.getGameContext().addAnimated(this);
	}
	
	@Override
	public final void onExpire() {
		// Removes the sprite from its group, then clears the link and shape, so isLinked becomes
		// false.
		if (parent.holder != null) {
			parent.group.remove((Sprite) parent.holder.object);
		}
		parent.holder = null;
		parent.shape = null;
	}
}
