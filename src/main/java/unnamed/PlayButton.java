/*
 * A 45 by 45 play image button in the same corner as the pause button. Touching it resumes a
 * paused game through PlayTouchListener.
 */
package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.GameView;

public final class PlayButton 
extends TextButton
{
	public PlayButton()
	{
		super(
			R.drawable.play_bt,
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
				new PlayTouchListener( this ) 
		);
	}
	
	/**
	 * Because it shares its spot with the pause button, enabling it also brings it to the front.
	 */
	@Override
	public final void enable()
	{
		super.enable();
		
		switchToFront();
	}
}
