package obterix.shmupu;

import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;
import unnamed.ChargeCounter;
import unnamed.GameException;
import unnamed.GameThread;
import unnamed.Sprite;

/**
 * Clears the screen: on its first update it charges every enemy on screen with a ChargeCounter
 * of the game thread, which hits it for 100 once its time is up, one enemy after another; then it
 * leaves.
 */
public final class TabulaRasa extends Sprite {
	public static final int DELAY_MS = 100;

	public TabulaRasa(PlayerShip ship) {
		super(GameView.getGameContext().getContext());
	}

	@Override
	public synchronized void update(int ms) throws GameException {
		super.update(ms);
		final GameThread thread = GameViewGLES2.getInstance().getRenderThread();
		int delay = 0;
		for (Object o : Game.getSpriteManager().getSprites(Game.getInstance().enemyType)) {
			final Sprite enemy = (Sprite) o;
			if (enemy.isOnScreen()) {
				thread.add(new ChargeCounter(this, delay, enemy, thread));
				delay += DELAY_MS;
			}
		}
		GameView.getGameContext().removeSprite(this);
	}

	@Override
	public void update() {
	}

	@Override
	public void onUpdateFrame() {
	}
}
