/*
 * Full-screen player for a url taken from the launching intent. onCreate sets up the error dialog,
 * video view and spinner, then hands the url to a VideoUrlLoadTask. That task calls parseVideoUrl
 * off the main thread, then starts playback and the ProgressUpdater polling. Subclasses override
 * parseVideoUrl to turn a page link or id into a stream address. A playback error swaps the video
 * for the error dialog, and touching that dialog closes the screen.
 */
package com.jalletia.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalletia.util.MyTipDialog;
import com.jalletia.util.MyVideoView;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

public class VideoActivity extends Activity{
	MyVideoView videoView;
	MyTipDialog errorDialog;

	Runnable progressUpdater;
	ProgressBar progressBar;
	int lastPosition;
	/**
	 * This starts far in the past, so the first back press is always more than 2000 ms after it
	 * and only shows the hint.
	 */
	private long lastBackPressTime = -9999;
	static boolean exitArmed = false;
	public static void resetExitArmed(){
		exitArmed = false;
	}
	Boolean backExitLocked = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.video_activity);
		errorDialog = (MyTipDialog) findViewById(R.id.error_tip_dialog);
		errorDialog.setTitleText("无法播放此视频");
		errorDialog.setMessageText("视频已被删除或视频格式不支持");
		errorDialog.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finishActivity();
				return true;
			}
		});
		videoView = (MyVideoView) findViewById(R.id.my_videoview);
		// Returning true reports the error as handled.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
				videoView.setVisibility(View.GONE);
				errorDialog.setVisibility(View.VISIBLE);
				return true;
			}
		});
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		progressUpdater = new ProgressUpdater(this);
		
		
		String value = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		VideoUrlLoadTask loadTask = new VideoUrlLoadTask(this);
		loadTask.execute(value);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
		    // Closing takes two back presses within 2000 ms: the first only shows a toast. If
		    // backExitLocked is set, a single press closes the player.
		    if ((System.currentTimeMillis() - lastBackPressTime) > 2000 && !backExitLocked) {
		    	ToastUtils.show(getApplicationContext(), "再按一次退出播放", Toast.LENGTH_SHORT);
		    	lastBackPressTime = System.currentTimeMillis();
		    } else {
		    	finishActivity();
		    }
		    return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected String parseVideoUrl(String videoSrc) {
		return videoSrc;
	}

	final void finishActivity(){
		this.finish();

	}
	public void openInExternalApp(String url) {
		String ext = MimeTypeMap.getFileExtensionFromUrl(url);
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimeType);
		startActivity(intent);
	}

	/**
	 * The url is stored under the same key onCreate reads, then the given activity class is
	 * started, so subclasses launch through this method too.
	 */
	public static void start(Context context, Class<?> activityType, String url){
		Bundle arguments = new Bundle();
		arguments.putString(UiUtils.getString(R.string.url), url);
		UiUtils.startActivity(context, activityType, arguments);
	}
}
