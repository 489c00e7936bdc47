/*
 * Switches the activity window in and out of fullscreen as video fullscreen changes, then forwards
 * the change to an optional delegate. Entering hides the bar if it was shown and adds the
 * fullscreen and keep-screen-on flags. Above API 10 it also requests low-profile system UI.
 * Leaving shows the bar again and restores the window flags and system UI visibility that create
 * captured before building the client.
 */
package com.jalletia.util;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jalletia.activity.MyPageActivity;

class WindowFlagsFullscreenListener implements VideoFullscreenChromeClient.FullscreenListener
{
	private final boolean barShown;
	private final MyPageActivity activity;
	private final int originalFlags;
	private final VideoFullscreenChromeClient.FullscreenListener delegate;
	
	WindowFlagsFullscreenListener(boolean barShown, MyPageActivity activity, int originalFlags, VideoFullscreenChromeClient.FullscreenListener delegate)
	{
		this.barShown = barShown;
		this.activity = activity;
		this.originalFlags = originalFlags;
		this.delegate = delegate;
	}
	
	@Override
	public void onFullscreenChanged(boolean fullscreen)
	{
		if (fullscreen)
		{
			// Enter fullscreen
			if(barShown)
				UiUtils.setBarShown(activity, false);
			
        	WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
    		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    		attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    		activity.getWindow().setAttributes(attrs);
            if (UiUtils.getSdkVersion()>Build.VERSION_CODES.GINGERBREAD_MR1)
            	activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		else
		{
			// Leave fullscreen
			if(barShown)
				UiUtils.setBarShown(activity, true);
			
        	WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
    		// Restoring the saved flags as a whole also drops any flag added to the window while
    		// in fullscreen.
    		attrs.flags = originalFlags;
    		activity.getWindow().setAttributes(attrs);
            if (UiUtils.getSdkVersion()>Build.VERSION_CODES.GINGERBREAD_MR1)
            	activity.getWindow().getDecorView().setSystemUiVisibility(VideoFullscreenChromeClient.originalSystemUiVisibility);
		}
		
		if (delegate!=null)
			delegate.onFullscreenChanged(fullscreen);
	}
}
