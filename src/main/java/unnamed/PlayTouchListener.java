/*
 * Resumes a paused game with resume(true) on any touch action and reports the event handled. While
 * the game runs, it returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import obterix.shmupu.Game;

final class PlayTouchListener 
implements View.OnTouchListener
{
	PlayTouchListener(PlayButton playButton)
	{
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean handled;
		if( Game.getInstance().isPaused() ) {
			Game.getInstance().resume( true );
			handled = true;
		}
		else {
			handled = false;
		}
		return handled;
	}
}
