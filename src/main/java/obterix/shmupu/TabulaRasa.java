package obterix.shmupu;

import obterix.spritelib.GameView;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.Sprite;

/**
 * Clears the screen: on its first update every enemy on screen explodes, then it leaves.
 */
public final class TabulaRasa extends Sprite {
	public TabulaRasa(PlayerShip ship) {
		super(GameView.getGameContext().getContext());
	}

	@Override
	public synchronized void update(int ms) throws GameException {
		super.update(ms);
		for (Object o : Game.getSpriteManager().getSprites(Game.getInstance().enemyType)) {
			final Sprite enemy = (Sprite) o;
			if (enemy.isOnScreen()) {
				if (enemy instanceof DestructibleSprite) {
					((DestructibleSprite) enemy).explode();
				} else {
					Game.getSpriteManager().remove(enemy);
				}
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
