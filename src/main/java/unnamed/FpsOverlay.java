/*
 * Combines a frame-rate counter drawn on a Canvas with static helpers that build a plus-one button
 * view through a creator class loaded from a remote context. update sums frame times and publishes
 * a count once a second, and drawFps renders it. drawFps must build the text before
 * computeTextPosition reads its length. The creator and the remote context sit in static fields
 * shared by all instances, so only the first successful getCreator call loads the class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.plus.PlusOneDummyView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import obterix.spritelib.perfmonitor.PerfMonitor.TxtPosition;

/**
 * FPS ("Frames Per Second") overlay class. <p>
 * Displays : 
 * <ul>
 * 		<li> Counted FPS
 * 		<li> Last frame time (seconds)
 * 		<li> Theoric FPS (DRAW + SLEEP)
 * </ul>
 *
 */
public class FpsOverlay 
{
	public final Set keys;
	public final Map mapL;
	public final Map mapN;
	public final Map mapM;
	public static ApiProvider provider;
	public final Map mapO;
	public String text;
	public static PlusOneCreator creator;
	/**
	 * Countdown to the next sample; it starts at 0, so the first update call sets fps to 1 and
	 * opens a full 1000 ms window.
	 */
	public long timeLeftMs;
	public Object[] args;
	// support-v4's ModernAsyncTask is package-private, so the task is held as an Object.
	public Object loadTask;
	public long lastTimeMs;
	public String tag;
	public Bundle savedState;
	public Class clazz;
	public int frameCount;
	public Fragment fragment;
	public String label;
	public int fps;
	public static Context context;
	
	public static View createPlusOneView(Context context, int type, int size, String url,
			int activityRequestCode)
	{
		View mButton;
		try 
		{
			if (url == null)
			{
				throw new NullPointerException();
			}
			// A null url throws inside the try, so that case, like any failure to get or call the
			// creator, returns a PlusOneDummyView of the same type instead of throwing.
			mButton = (View) RemoteWrapper.unwrap(FpsOverlay.getCreator(context).createButton(RemoteWrapper.wrap(context), type, size, url,
					activityRequestCode));
			
		}
		catch (Exception e)
		{
			mButton = new PlusOneDummyView(context, type);
		}
		
		return mButton;
	}
	
	public static ApiClient getProvider()
	{
		if (provider == null)
		{
			provider = ApiProvider.getInstance();
		}
	
		// When getInstance returns null, provider stays null and the next call tries again.
		return provider != null ? FpsOverlay.provider.getClient() : null;
	}
	
	public static PlusOneCreator getCreator(Context context) throws CreatorException {
		ContextCheck.verify(context);
		// The creator is built once, and later calls return it whatever context they pass. A
		// remote context that was found is kept even if loading the class fails, so a retry
		// repeats only the class loading.
		if (FpsOverlay.creator == null)
		{
			if (FpsOverlay.context == null)
			{
				FpsOverlay.context = RemoteContexts.getRemoteContext(context);
				
				if (FpsOverlay.context == null)
				{
					throw new CreatorException("Could not get remote context.");
				}
			}
			
			
			ClassLoader classLoader = FpsOverlay.context.getClassLoader();
			
			try
			{
				// Loads the implementation by name through the remote context's class loader,
				// creates it with its no-argument constructor and wraps it as a binder; each
				// reflective failure becomes a CreatorException with its own message.
				Class localClass = classLoader.loadClass("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
				FpsOverlay.creator = PlusOneCreatorStub.asInterface((IBinder)localClass.newInstance());
			}
			catch (ClassNotFoundException localClassNotFoundException)
			{
				throw new CreatorException("Could not load creator class.");
			}
			catch (InstantiationException localInstantiationException)
			{
				throw new CreatorException("Could not instantiate creator.");
			}
			catch (IllegalAccessException localIllegalAccessException)
			{
				throw new CreatorException("Could not access creator.");
			}
		}

		return FpsOverlay.creator;
	}

	
	public FpsOverlay() 
	{
		// The getters hand out these same instances, so a change made through one is seen by every
		// holder.
		this.keys = new HashSet();
		this.mapL = new HashMap();
		this.mapN = new HashMap();
		this.mapM = new HashMap();
		this.mapO = new HashMap();
	}

	/**
	 * Counts a frame and recomputes the FPS once a second has elapsed.
	 * @param unsleptTime
	 */
	public void update(long unsleptTime) 
	{
		this.lastTimeMs = unsleptTime;
		this.timeLeftMs = this.timeLeftMs - unsleptTime;
		
		this.frameCount++;
		
		// At 16 ms a frame, 63 frames after a reset take timeLeftMs from 1000 to -8, so fps
		// becomes 63. The frame that crosses the line is counted, and the overshoot is dropped
		// when the window resets.
		if (this.timeLeftMs <= 1)
		{
			this.fps = this.frameCount;
			
			this.frameCount = 0;
			
			this.timeLeftMs = 1000;
		}
	}
	
	/**
	 * Draws the FPS text on the given canvas.
	 * @param c
	 */
	public void drawFps(Canvas c)
	{
		final Paint textPaint = new android.graphics.Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(20);
		
		// Shown in seconds, so a 16 ms frame reads 0.016.
		this.text = "FPS : " + this.fps + " / " + (this.lastTimeMs / 1000f);
		this.text += "|| Theoric FPS (DRAW + SLEEP): " + 1000 / GameThread.targetFrameMs;
		
		final int [] textPos = this.computeTextPosition(c);
		
		c.drawText(this.text, textPos[0] , textPos[1], textPaint);
	}
	
	/**
	 * Logs an event through the tracker returned by {@link unnamed.FpsOverlay#getTracker()}.
	 * 
	 * @param actionName the event name
	 */
	public void logEvent(String actionName)
	{
		this.getTracker().send(actionName);
	}

	/**
	 * @return the label
	 */
	public String getLabel() 
	{
		return this.label;
	}
	
	/**
	 * Compute the position to draw the FPS overlay text, for the Canvas view only.
	 * @param c the canvas
	 * @return an array of (x,y)
	 */
	public int [] computeTextPosition(Canvas c)
	{
		int [] ret = new int [2];
		// pos is fixed, so the result is (20, 20). The right and centred cases estimate text width
		// at 10 pixels per character: a 30-character text on an 800-pixel canvas would start at x
		// 500 on the right.
		TxtPosition pos = TxtPosition.TOP_LEFT_CORNER;
		
		switch (pos)
		{
			case TOP_LEFT_CORNER:
			{
				ret[0] = 20; 
				ret[1] = 20;
				break;
			}
			case TOP_RIGHT_CORNER:
			{
				ret[0] = c.getWidth() - ((this.text.length() * 20) / 2);
				ret[1] = 20;
				break;
			}
			case BOTTOM_LEFT_CORNER :
			{
				ret[0] = 20;
				ret[1] = c.getHeight() - 20;
				break;
			}
			case BOTTOM_RIGHT_CORNER :
			{
				ret[0] = c.getWidth() - ((this.text.length() * 20) / 2);
				ret[1] = c.getHeight() - 20;
				break;
			}
			case CENTER :
			{
				ret[0] = (c.getWidth() / 2) - ((this.text.length() * 20) / 4);
				ret[1] = c.getHeight() / 2;
				break;
			}
			case TOP_CENTER:
			{
				ret[0] = (c.getWidth() / 2) - ((this.text.length() * 20) / 4);
				ret[1] = 20;
				break;
			}
			case BOTTOM_CENTER :
			{
				ret[0] = (c.getWidth() / 2) - ((this.text.length() * 20) / 4);
				ret[1] = c.getHeight() - 20;
				break;
			}
			default:
				break;
		}
		
		return ret;
	}
	
	public synchronized EventTracker getTracker()
	{
		return null;
	}

	public Set getKeys() 
	{
		return this.keys;
	}

	public Map getMapL() 
	{
		return this.mapL;
	}

	public Map getMapN() 
	{
		return this.mapN;
	}

	public Map getMapO() 
	{
		return this.mapO;
	}

	public Map getMapM() 
	{
		return this.mapM;
	}

	public Session getSession() 
	{
		return null;
	}
}
