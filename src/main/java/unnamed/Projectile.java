package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.GameView;

/**
 * The blast of an explosion: the explosion texture, drifting by its velocity and spinning, until
 * its lifetime in frames runs out.
 */
public final class Projectile extends SpriteView {
	public final int size;
	private final float velocityX;
	private final float velocityY;
	private final float spin;
	private int lifetime;

	public Projectile(int size, float velocityX, float velocityY, float spin) {
		super(GameView.getGameContext().getContext(), 0, 0, R.raw.explo_tex);
		this.size = size;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.spin = spin;
		setWidth(size);
		setHeight(size);
	}

	public void setLifetime(int frames) {
		lifetime = frames;
	}

	@Override
	public void update(int ms) throws GameException {
		super.update(ms);
		setPosition(getX() + velocityX, getY() + velocityY);
		setRotation(getRotation() + spin);
		if (--lifetime < 0) {
			GameView.getGameContext().removeSprite(this);
		}
	}

	/** Not saved: a short-lived sprite. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
