/*
 * Plays an aipai video whose stream address is scraped from a page. parseVideoUrl fetches the page
 * named by the video id, cuts the flashvars block up to the first closing brace, and joins its
 * baseURL and flvFileName values. On any exception it logs and returns an empty string.
 */
package com.jalletia.video;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

import org.jsoup.nodes.Document;

public class APVideoActivity extends VideoActivity {
	@Override
	protected String parseVideoUrl(String videoId) {
		String videoUrl = "";
		try {
			HtmlParser parser = new HtmlParser(videoId, true);
			Document doc = parser.getDocument();
			String text = doc.html();
			String script = StringUtils.substringBetween(text, "flashvars:", "}");
			script = StringUtils.normalize(script);
			String basePath = StringUtils.substringBetween(script, "\"baseURL\":\"", "\"");
			// Escaped slashes in the scraped value have to be undone before the base path is
			// joined to the file name.
			basePath = basePath.replace("\\/", "/");
			String videoName = StringUtils.substringBetween(script,"\"flvFileName\":\"","\"");
			videoUrl = basePath + videoName;
		} catch (Exception e) {
			UiUtils.logError("parse video url", e);
		}
		return videoUrl;
	}

}
