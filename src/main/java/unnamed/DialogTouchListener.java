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
		// Every touch event dismisses the dialog, not only a release.
		return dialog.dismiss();
	}
}
