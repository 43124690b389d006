package unnamed;

import obterix.spritelib.GameView;

final class DetachTask extends TimedTask {
	
	private Sprite sprite;

	DetachTask(Sprite sprite, int lifetime, boolean register) {
		super(lifetime, false);
		this.sprite = sprite;
		// Registered once set up: the game thread may run it at once.
		if (register)
			GameView.getGameContext().addAnimated(this);
	}
	
	@Override
	public final void onExpire() {
		// Removes the sprite from its group, then clears the link and shape, so isLinked becomes
		// false.
		if (sprite.holder != null) {
			sprite.group.remove((Sprite) sprite.holder.object);
		}
		sprite.holder = null;
		sprite.shape = null;
	}
}
