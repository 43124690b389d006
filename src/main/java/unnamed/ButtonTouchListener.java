package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import obterix.spritelib.GameViewGLES2;

final class ButtonTouchListener
	implements View.OnTouchListener {

	TextButton button;
	private boolean pressed;
	// this listener will wrap the other one for some additional functionality
	private final View.OnTouchListener listener;


	ButtonTouchListener(TextButton button, View.OnTouchListener listener) {
		this.button = button;
		this.listener = listener;
	}


	private boolean isInside(float oX, float oY) {

		return (oX >= button.getX() &&
				oX <= button.getX() + button.getWidth() &&
				oY >= button.getY() &&
				oY <= button.getY() + button.getHeight());
	}


	@SuppressLint("ClickableViewAccessibility")
	@Override public final boolean onTouch(View v, MotionEvent evt){

		boolean handled = true;

		// convert device to OpenGL coordinates first
		float oX = GameViewGLES2.getInstance().toLogicalX(evt.getX()),
		oY = GameViewGLES2.getInstance().toLogicalY(evt.getY());

		// touch down inside button marks it as pressed
		if(isInside(oX, oY) && evt.getAction() == MotionEvent.ACTION_DOWN) {

				pressed = true;
				new PressDownTask(this, 0, true);
		}
		else if(pressed) {
			if(evt.getAction() == MotionEvent.ACTION_UP) {
				pressed = false;

				new PressUpTask(this, 0, true);

				// check one last time that we are still over button
				if(isInside(oX, oY))
					return listener.onTouch(v, evt);
			}

			handled = pressed;

		} else
			handled = false;

		return handled;
	}
}
