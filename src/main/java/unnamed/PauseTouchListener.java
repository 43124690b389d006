/*
 * Pauses the game on any touch action while it is running and reports the event handled. While the
 * game is paused, it returns false and leaves the event unhandled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import obterix.shmupu.Game;

final class PauseTouchListener 
implements View.OnTouchListener
{
	PauseTouchListener(PauseButton pauseButton)
	{
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean handled;
		
		if( !Game.getInstance().isPaused() )
		{
			Game.getInstance().pause();
			
			handled = true;
		}
		else {
			handled = false;
		}
		
		return handled;
	}
}
