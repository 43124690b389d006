/*
 * Two-state image button with an optional label. Front and back views take frames 0 and 1 of a
 * two-frame drawable; only the front is added at first, and the label is centred over it.
 * setTouchListener wraps the given listener in a ButtonTouchListener and registers the wrapper
 * with the touch dispatcher. The wrapper's press tasks call switchToBack and switchToFront to swap
 * the shown view, while the wrapped listener sees only releases inside the button.
 */
package unnamed;

import android.view.View;

import obterix.spritelib.Font;
import obterix.spritelib.GameView;

public class TextButton extends SpriteGroup {

	private SpriteView stateFront;
	private SpriteView stateBack;
	private Font font;
	private TextLabel label;
	View.OnTouchListener touchListener;

	/**
	 * True while the front view is showing. It makes repeated switch calls do nothing.
	 */
	private boolean selected = true;

	// button without label, always sized 45 x 45
	public TextButton(int drawableId, int width, int height) {

		GameContext context = GameView.getGameContext();

		stateFront = new SpriteView(context.getContext(), 45, 45);
		stateFront.setFrameSource(drawableId, 0, 2);

		stateBack = new SpriteView(context.getContext(), 45, 45);
		stateBack.setFrameSource(drawableId, 1, 2);

		setStates(stateFront, stateBack);
	}

	/**
	 * The label is created here but not attached until setLabelText or setLabelFromResource gives
	 * it text.
	 */
	public TextButton(Font font, int drawableId, int width, int height) {
		this.font = font;
		label = new TextLabel(this.font);
		label.setSize(20);
		label.setAlphaValue(100);

		GameContext context = GameView.getGameContext();

		stateFront = new SpriteView(context.getContext(), width, height);
		// Frame 0 is the released face; frame 1 is the pressed face, brought in by switchToBack.
		stateFront.setFrameSource(drawableId, 0, 2);

		stateBack = new SpriteView(context.getContext(), width, height);
		stateBack.setFrameSource(drawableId, 1, 2);

		setStates(stateFront, stateBack);
	}

	public TextButton(Font font, int drawableId, String msg, int width, int height) {
		this(font, drawableId, width, height);
		setLabelText(msg);
	}


	private void setLabelText(String msg) {
		label.setText(msg);
		// The hasChild check lets the text change repeatedly without adding the label twice.
		if(!hasChild(label)) addChild(label, 0, 0);

		updateBounds();
	}

	private void setStates(SpriteView front, SpriteView back) {
		stateFront = front;
		stateBack = back;

		// Only the front view is attached here; the back view joins the group on the first press.
		addChild(front, 0, 0);

		// The label-less constructor leaves label null, so bounds are updated only when a label
		// exists.
		if(label != null)
			updateBounds();
	}

	// center label in button's front state
	private void updateBounds() {
		if(stateFront != null)
			placeChild(label, (stateFront.getWidth() - label.getWidth()) / 2,
					(stateFront.getHeight() - label.getHeight()) / 2);
	}

	/**
	 * Replaces any earlier registration, so a button holds at most one dispatcher listener.
	 * touchListener stores the wrapper, not the caller's listener, and that wrapper is what
	 * RemoveAdsButton.detachButton removes.
	 */
	public final void setTouchListener(View.OnTouchListener listener) {
		// only one unique listener is allowed
		if(touchListener != null)
			unregisterTouch();

		touchListener = new ButtonTouchListener(this, listener);

		GameContext context = GameView.getGameContext();
		context.getTouchDispatcher().addListener(touchListener);
	}

	public final void unregisterTouch() {
		// The field keeps its value, so getTouchListener still returns the removed wrapper.
		GameView.getGameContext().getTouchDispatcher().removeListener(touchListener);

	}

	public final void setLabelFromResource(int id) {
		setLabelText(GameView.getGameContext().getContext().getResources().getString(id));
	}

	public final void setLabelSize(int height) {
		label.setSize(height);

		updateBounds();
	}

	@Override
	public void enable() {
		// The back view is enabled too, even when it has not been attached yet.
		super.enable();
		stateBack.enable();
		stateFront.enable();
	}

	@Override
	public final void disable() {
		super.disable();
		stateBack.disable();
		stateFront.disable();
	}

	/** Buttons are not saved: the screens that own them build them again. */
	@Override
	public boolean isPersistent() {
		return false;
	}

	public final View.OnTouchListener getTouchListener() {
		return touchListener;
	}

	// these are package visible for the press tasks
	protected final void switchToBack() {

		// Inserts the back view relative to the front one. The selected flag stops repeated
		// presses from adding it again.
		if(selected) {
			addChildBefore(stateBack, stateFront);
			selected = false;
		}
	}

	protected final void switchToFront() {

		if(!selected) {
			addChildBefore(stateFront, stateBack);
			selected = true;
		}
	}

}
