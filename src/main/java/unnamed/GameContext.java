package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * What the game asks of its current view: the logical area, the sprites and animated objects that
 * it runs, the game thread's start, pause, resume and stop, fades and touches.
 */
public interface GameContext {
	Context getContext();

	View asView();

	/** Width of the logical area that sprites are placed in. */
	float getLogicalWidth();

	float getLogicalHeight();

	void addSprite(Sprite sprite) throws GameException;

	void removeSprite(Sprite sprite);

	void addAnimated(Animated animated);

	void removeAnimated(Animated animated);

	SpriteManager getSpriteList();

	void setSpriteList(SpriteManager spriteList) throws GameException;

	void start();

	void pause();

	void resume();

	void stop();

	/** Called by the game thread once a frame is updated. */
	void tick();

	/** Drops every sprite and animated object but the batches. */
	void clear();

	void setViewFadeIn(int fadeDurationMs);

	void setViewFadeOut(int fadeDurationMs);

	void saveState(Bundle bundle);

	void restoreState(Bundle bundle) throws GameException;

	RenderState getRenderState();

	TouchDispatcher getTouchDispatcher();
}
