package com.jalletia.video;

import android.content.Context;

import com.jalletia.umeng.AnalyticsConfig;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.YKVideoTopicContentActivity;
import com.youku.service.download.DownloadManager;

public class YoukuHelper {

	/**
	 * An empty or null url, or an http url with neither pattern, gives "", and a non-http value is
	 * returned unchanged. For example, ".../id_XABC_x.html" becomes "XABC_x", then "XABC" after
	 * cutting at "_".
	 */
	public static String extractVideoId(String url) {
		String videoId = url;
		if (StringUtils.isEmpty(url)) {
			videoId = "";
		} else if (url.startsWith("http")) {
			videoId = StringUtils.substringBetween(url, "/id_", ".html");
			
			if(StringUtils.isEmpty(videoId)){
				videoId = StringUtils.defaultString(StringUtils.substringBetween(url, "embed/", "=="));
			}
			if(videoId.contains("_")){
				videoId = StringUtils.substringBefore(videoId, "_");
			}
			if(videoId.contains("==")){
				videoId = StringUtils.substringBefore(videoId, "==");
			}
		}
		return videoId;
	}
	public static boolean isDownloaded(String videoId){
		return DownloadManager.getInstance().isDownloadFinished(videoId);
	}
	public static boolean isYoukuSdkEnabled(){
		// Controlled by the "use_yksdk" config key, which defaults to true.
		return AnalyticsConfig.getBoolean("use_yksdk", true);
	}
	public static void playYoukuVideo(Context context, String youkuTag, String videoId, boolean contentShouldEnabled){
		// The fallback activity does not receive contentShouldEnabled.
		if(isYoukuSdkEnabled()){
			YKVideoPlayerActivity.start(context, youkuTag, videoId, contentShouldEnabled);
		}else{
			YKVideoTopicContentActivity.startTopicPage(context, youkuTag, videoId, YKVideoTopicContentActivity.class);
		}
	}
}
