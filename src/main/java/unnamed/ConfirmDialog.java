/*
 * Shows a 300 by 300 framed dialog, centred on the logical screen at HUD depth, with a title near
 * the top and a button near the bottom that carries the message text. A DialogTouchListener on the
 * button calls dismiss when the finger lifts. dismiss takes the dialog off the game context and
 * stops the button taking touches. Subclasses put a sprite in the middle of the frame with
 * setContent.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

public class ConfirmDialog
extends SpriteGroup
{
	protected      TextLabel titleLabel;
	protected       NeonButton okButton;
	protected      SpriteView frame;
	
	public ConfirmDialog( 
			Font sourceFont,
			int  titleID,
			int  messageID 
	)
	{
		// Looks up both string resource IDs through the game context's Android Resources, then
		// builds the dialog from the resulting strings.
		this( 
			sourceFont,
			GameView.getGameContext().getContext()
							.getResources()
									.getString(
											titleID
							),
			GameView.getGameContext().getContext()
							.getResources()
									.getString( 
										messageID	
							) 	
		);
	}
	
	public ConfirmDialog(
			Font sourceFont,
			String title,
			String message
	)
	{
		super();
		
		GameContext context = GameView.getGameContext();
		
		frame = new SpriteView( 
				context.getContext(),
				300,
				300,
				R.drawable.neon_frame
		);
		
		addChild( frame, 0.0f, 0.0f );
		
		// Centres the group on the logical screen; a width of 300 on a 720-wide screen gives x =
		// (720 - 300) / 2 = 210.
		setPosition( 
				   (GameView.getGameContext().getLogicalWidth()  - getWidth()) / 2.0f,
				(GameView.getGameContext().getLogicalHeight() - getHeight()) / 2.0f
		);
		setDepth( Game.getDepth( Game.SpriteType.HUD_ELEMENT ) );
		
		titleLabel = 
				new TextLabel(
						sourceFont
		);
		titleLabel.setSize( 28 );
		titleLabel.setAlphaValue( 100 );
		titleLabel.setText( title );		
		// The title's x of 150 is half the frame width, so the label sits centred on the frame;
		// its y is twice its own height.
		addChild(
				titleLabel, 
				150 - titleLabel.getWidth() / 2, 
				titleLabel.getHeight() * 2 
		);
		
		okButton =
			new NeonButton(
				sourceFont,
				150,
				message	
		);
		okButton.setTouchListener( 
				new DialogTouchListener( 
						this 
		 	)
		);
		
		// Centres the button across the frame and puts its bottom 20 units above the bottom of the
		// group.
		addChild( 
				okButton, 
				(frame.getWidth() - okButton.getWidth()) / 2, 
				getHeight() - okButton.getHeight() - 20 
		);
	}
	
	protected final void setContent( Sprite sp ) 
	{
		this.addChild( 
				sp,
				(frame.getWidth() - sp.getWidth()) / 2,
				(   getHeight()   - sp.getHeight()) / 2
		);
	}

	public final void moveTitleUp(int height)
	{
		 // Keeps the title's current x and sets its y to 20.
		 this.placeChild( 
				 titleLabel, 
				 this.getChildX( titleLabel ), 
				 20.0f 
		 );
	}
	
	protected boolean dismiss()
	{
		GameView.getGameContext().removeSprite( this );
		
		okButton.unregisterTouch();
		
		// Returning true tells the touch listener the release was handled.
		return true;
	}
}
