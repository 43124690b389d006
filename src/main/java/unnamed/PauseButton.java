/*
 * A 45 by 45 pause image button, placed in the corner at the maximum logical x and y, that pauses
 * the game through PauseTouchListener.
 */
package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.GameView;

public final class PauseButton 
extends TextButton
{
	public PauseButton()
	{
		super(
			R.drawable.pause_bt,
			45,
			45
		);
		
		GameContext cx = GameView.getGameContext();
		
		setPosition(
				cx.getLogicalWidth()  - getWidth(),
				cx.getLogicalHeight() - getHeight()
		);
		
		this.active2 = false;		
		
		setTouchListener( 
				new PauseTouchListener( this ) 
		);
	}
}
