/*
 * Lists video search results taken from the HTML of a result page. SearchListView fetches pages
 * using an item offset, and parseItems cuts the result entries out of the page text. A tapped
 * entry goes through playVideo, which opens it in the Youku player or in a web page.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video.BaiduSearchView;
import com.jalletia.video.VideoResult.VideoResultItem;
import com.jalletia.video.WebVideoActivity;
import com.jalletia.video.YoukuHelper;

import java.util.ArrayList;

/**
 * Videos of an album or of a search on v.baidu.com (the url extra is the list's address).
 */
public class SKVideoTopicListActivity extends VideoTopicListActivity {

	@Override
	public VideoTopicListAdapter initPageLayout() {
		return new SearchListView(this);
	}

	/**
	 * Entries of a result page; albums are the ones marked "isZt":1.
	 */
	static ArrayList<TopicListLoader.TopicItem> parseItems(String page, boolean albums) {
		ArrayList<TopicListLoader.TopicItem> list = new ArrayList<TopicListLoader.TopicItem>();
		// Example: for the text [{"isZt":1,A},{"isZt":0,B},"dispNum" the part between the markers
		// is :1,A},{"isZt":0,B}, and splitting it gives :1,A},{ and :0,B}, so albums true keeps
		// only the first piece.
		String items = StringUtils.substringBetween(page, "[{\"isZt\"", "\"dispNum\"");
		// null when either marker is missing, in which case an empty list is returned.
		if (items == null) {
			return list;
		}
		for (String info : items.split("\"isZt\"")) {
			if (info.startsWith(":1") != albums) {
				continue;
			}
			VideoResultItem video = BaiduSearchView.parseItem(info);
			TopicListLoader.TopicItem item = new TopicListLoader.TopicItem();
			item.title = video.title;
			item.url = video.url;
			item.iconUrl = video.imageUrl;
			item.type = video.duration;
			list.add(item);
		}
		return list;
	}

	/** Youku pages play in the Youku player, others in a web page. */
	static void playVideo(Context context, String title, String url) {
		// URLs containing /id_ or embed/ are treated as Youku videos, and their id is extracted
		// for the Youku player.
		if (url.contains("/id_") || url.contains("embed/")) {
			YoukuHelper.playYoukuVideo(context, title, YoukuHelper.extractVideoId(url), true);
		} else {
			WebVideoActivity.launch(context, title, url);
		}
	}

	/**
	 * A paged list of videos; pn counts the items already shown.
	 */
	public static class SearchListView extends VideoTopicListAdapter {
		/**
		 * The number of items received so far for the current query; it is sent as pn, so each
		 * request continues after them.
		 */
		int offset;

		public SearchListView(Context context) {
			super(context);
		}

		public static String createQuery(String keyword) {
			return String.format("http://v.baidu.com/v?word=%s&fr=video", StringUtils.encodeQuery(keyword));
		}

		public void setQuery(String keyword) {
			loadUrl(createQuery(keyword));
		}

		@Override
		public Object loadPage(String url, int page) {
			// page 0 means loadUrl has restarted the paging, so the offset starts over.
			if (page == 0) {
				offset = 0;
			}
			String html = new HtmlParser(String.format("%s&pn=%d", url, offset)).getDocument().html();
			ArrayList<TopicListLoader.TopicItem> items = parseItems(html, false);
			// If 20 items arrive, the next request carries &pn=20; with a total of 35, 15 more
			// items bring the offset to 35, which marks the last page.
			offset += items.size();
			int total = 0;
			try {
				// If dispNum is missing or not a number, total stays 0, so the first non-empty
				// page also ends the paging.
				total = Integer.valueOf(StringUtils.substringBetween(html, "\"dispNum\":\"", "\""));
			} catch (Exception e) {
			}
			if (items.isEmpty() || offset >= total) {
				markLastPage();
			}
			return items;
		}

		@Override
		public void openItem(int position, TopicListLoader.TopicItem item) {
			playVideo(getContext(), item.title, item.url);
		}

		@Override
		public void bindItemView(VideoItemHolder item) {
		}
	}
}
