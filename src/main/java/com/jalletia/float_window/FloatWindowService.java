/*
 * Background service that polls the foreground activity every 500 ms. It shows, refreshes or
 * removes a floating window depending on whether that activity's name contains one of the keywords
 * passed in the start intent. start and stop record the open flag in preferences and send the
 * intent. The timer task runs off the main thread and posts each window change through a Handler
 * created with the service. Subclasses supply the window content through getFloatWindowView and
 * react to polling errors in onCheckFailed.
 */
package com.jalletia.float_window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jalletia.util.PrefUtil;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class FloatWindowService extends Service{
	public static final String KEY_OPEN_FLOAT_WINDOW ="open_float_window";
	/**
	 * Keywords are separated by '|'. They are replaced on each start command that carries an
	 * intent.
	 */
	String keywords ="";
	private  Timer timer;
	private Handler handler = new Handler();
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent != null)
			keywords = intent.getStringExtra(UiUtils.getString(R.string.id));
        // Only one timer is created while it is non-null, so repeated start commands update the
        // keywords without adding polling tasks.
        if(timer ==null){
            timer = new Timer();
            timer.scheduleAtFixedRate(new ForegroundCheckTask(), 0, 500);
        }
		return super.onStartCommand(intent, flags, startId);
	}
		
	 @Override
	public void onDestroy() {
		super.onDestroy();
       // Resetting to null lets a later onStartCommand create a fresh timer.
       timer.cancel();
       timer = null;
	}
	
	public static void setFloatWindowOpen(boolean flag){
		try {
			PrefUtil.putBoolean(KEY_OPEN_FLOAT_WINDOW, flag);
		} catch (Exception e) {
		}
	}
	
	public static boolean isFloatWindowOpen(){
		boolean open = false;
		try {
			// Defaults to true when the preference was never written. If reading throws, false is
			// returned instead.
			open = PrefUtil.getBoolean(KEY_OPEN_FLOAT_WINDOW, true);
		} catch (Exception e) {
		}
		return open;
	}
	
	public static void start(Context context,Class<?> floatWindowServiceClass,String keywords) {
		setFloatWindowOpen(true);
		Intent intent = new Intent(context, floatWindowServiceClass);
		// The same string resource is the extra key that onStartCommand reads back.
		intent.putExtra(UiUtils.getString(R.string.id), keywords);
		context.startService(intent);
	}

	public static void stop(Context context,Class<?> floatWindowServiceClass) {
		setFloatWindowOpen(false);
		Intent intent = new Intent(context, floatWindowServiceClass);
		context.stopService(intent);
	}
	
	public abstract FloatWindowLayout.FloatWindowHolder getFloatWindowView();
	/**
	 * Called on the timer thread, not the main thread, whenever a polling pass throws.
	 */
	public abstract void onCheckFailed();
	
	// Shows or hides the float window depending on whether the top activity matches one of the keywords
	class ForegroundCheckTask extends TimerTask {
        @Override
        public void run() {
            try {
            	String topActivityClassName = UiUtils.getTopActivityName(FloatWindowService.this);
            	// For example, "Main|Detail" splits into "Main" and "Detail".
            	String[] keywordsArray = keywords.split("\\|");
            	boolean isTargetActivity = false;
    			for(String keyword : keywordsArray) {
    				// The loop stops at the first match. The excluded activity never counts as a
    				// target, even when its name contains a keyword.
    				isTargetActivity = topActivityClassName.contains(keyword) && !topActivityClassName.equals(UiUtils.getExcludedActivityName());
    				if(isTargetActivity)
    					break;
    			}

                if (isTargetActivity  && !FloatWindowManager.isShowing()) {
                	// Window calls are posted to the handler so they run on the thread that
                	// created the service rather than on the timer thread.
                	handler.post(new Runnable() {
						
						@Override
						public void run() {
							 FloatWindowManager.show(FloatWindowService.this,getFloatWindowView());
						}
					});
                } else if (!isTargetActivity && FloatWindowManager.isShowing()) {
                	handler.post(new Runnable() {
						
						@Override
						public void run() {
							FloatWindowManager.remove();
						}
					});
                }else if(isTargetActivity && FloatWindowManager.isShowing()){
                	// While the target stays on top, every pass shows the window again and then
                	// updates it.
                	handler.post(new Runnable() {
						@Override
						public void run() {
	                		 FloatWindowManager.show(FloatWindowService.this,getFloatWindowView());
	                		 FloatWindowManager.update();
						}
					});
                }
            } catch (Exception e) {
				onCheckFailed();
			}
        }
	}
}
