/*
 * Resolves a Tencent video id to a playable address. It fetches the geturl XML for that vid and
 * takes the text of its first url element, and on any exception it logs and returns an empty
 * string.
 */
package com.jalletia.video;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.UiUtils;

public class TXVideoActivity extends VideoActivity {
	public static final String SOURCE_TAG = "tx";
	@Override
	protected String parseVideoUrl(String vid) {
		String videoUrl = "";
		String realUrlXmlUrl = "http://vv.video.qq.com/geturl?vid=" + vid;
		try {
			HtmlParser parser = new HtmlParser(realUrlXmlUrl, true);
			videoUrl = parser.getDocument().select("url").first().text();
		} catch (Exception e) {
			UiUtils.logError("parse video url", e);
		}
		return videoUrl;
	}
}
