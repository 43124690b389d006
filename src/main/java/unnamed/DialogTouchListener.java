package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class DialogTouchListener 
implements View.OnTouchListener
{
	private ConfirmDialog dialog;
	
	DialogTouchListener(ConfirmDialog dialog) 
	{
		this.dialog = dialog;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// The release dismisses the dialog; the press and moves before it are only taken, so one
		// tap dismisses it once.
		return event.getAction() != MotionEvent.ACTION_UP || dialog.dismiss();
	}
}
