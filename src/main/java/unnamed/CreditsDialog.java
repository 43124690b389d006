/*
 * Credits popup built on ConfirmDialog. The constructor centres a 400-wide frame, splits the
 * credits string resource into lines and stacks the non-empty ones as centred labels, turning each
 * blank line into a third-line gap. Dismissing it re-enables the menu's button row and rebinds its
 * handlers.
 */
package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

public final class CreditsDialog extends ConfirmDialog {

	private MenuScreen menu;

	public CreditsDialog(Font font, MenuScreen menu) {
		super(font, "CREDITS", "Close");

		int offY = 0;
		this.menu = menu;
		frame.setWidth(400);
		placeChild(frame, 0, 0);
		setX((GameView.getGameContext().getLogicalWidth() - getWidth()) / 2.0f);

		placeChild(titleLabel,
				(frame.getWidth() - titleLabel.getWidth()) / 2,
				titleLabel.getHeight() * 2);
		placeChild(okButton,
				(frame.getWidth() - okButton.getWidth()) / 2,
				getHeight() - okButton.getHeight() - 20);


		SpriteGroup parent = new SpriteGroup();
		String[] content = GameView.getGameContext().getContext().getResources().
				getString(R.string.credits).split("\n");

		TextLabel[] lines = new TextLabel[content.length];

		for(int i = 0; i < content.length; i++)
		{
			if(!content[i].equals("")) {
				TextLabel label = new TextLabel(font);
				label.setSize(15);
				label.setText(content[i]);
				// This is a provisional placement; the second loop below repositions every label.
				parent.addChild(label, 0, label.getHeight() * i);

				lines[i] = label;
			}
		}


		// Every row uses the first line's height, so the first credits line must not be blank, or
		// lines[0] stays null.
		int lineHeight = lines[0].getHeight();

		for(int i = 0; i < content.length; i++) {
			if(!content[i].equals("")) {

				// Labels are centred against the group's width once all of them have been added.
				parent.placeChild(lines[i],
						(parent.getWidth() - lines[i].getWidth()) / 2,
						offY);

				// Example: with 20-unit lines, a text line advances offY by 20 and a blank line by
				// 6 (integer division of 20 by 3).
				offY += lineHeight;
			} else
				// insert line space
				offY += lineHeight / 3;
		}


		setContent(parent);
		moveTitleUp(20);
	}


	@Override protected final boolean dismiss() {
		super.dismiss();

		menu.buttonRow.enable();
		menu.bindPlay();
		menu.bindCredits();
		menu.bindMoreGames();

		// The remove-ads button may be absent. When it is present, reattach() re-registers its
		// touch listener unless the item was already purchased.
		if(menu.removeAdsButton != null)
			menu.removeAdsButton.reattach();

		return true;
	}
}
