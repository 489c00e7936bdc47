package com.jalletia.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that plays a media address; an empty address is reported to the error listener.
 */
public class MyVideoView extends VideoView {
	MediaPlayer.OnErrorListener errorListener;

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		errorListener = l;
		super.setOnErrorListener(l);
	}

	public void playUrl(String url) {
		if (StringUtils.isEmpty(url)) {
			if (errorListener != null) {
				errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
			return;
		}
		setVideoURI(Uri.parse(url));
		start();
	}
}
