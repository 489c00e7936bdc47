/*
 * Shows a searchable grid of video albums. onCreate puts a SearchPanel on screen and searches the
 * url extra at once. The panel's input box gets a listener that is handed the panel.
 * ZhuanJiGridView builds its query with the topic list's query builder and fetches HTML result
 * pages up to a cap. It parses each page with the shared item parser, and clicking an album opens
 * that album's video list.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * Video albums found on v.baidu.com, with a search box for other albums. The url extra is the
 * first search.
 */
public class SKZhuanJiListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SearchPanel panel = new SearchPanel(this);
		setContentView(panel);
		panel.search(getIntent().getStringExtra(UiUtils.getString(R.string.url)));
	}

	public static class SearchPanel extends MyEditText.EditTextContainer {
		final ZhuanJiGridView albums;

		public SearchPanel(Context context) {
			super(context);
			albums = new ZhuanJiGridView(context);
			setFooterMode();
			showInput("专辑搜索", albums, new SearchClickListener(this));
		}

		public MyEditText getSearchBox() {
			return getInput();
		}

		public void search(String word) {
			// Every search, the first and any later one, is capped at two result pages.
			albums.loadAlbums(word, 2);
		}
	}

	/**
	 * Grid of albums; an album opens its videos.
	 */
	public static class ZhuanJiGridView extends VideoTopicImageAdapter {

		public ZhuanJiGridView(Context context) {
			super(context);
		}

		int maxPages;

		/** Albums for the keyword, at most the given number of result pages (20 entries each). */
		public void loadAlbums(String keyword, int pages) {
			// maxPages must be set before loadUrl, because loadPage reads it for every page it
			// fetches.
			maxPages = pages;
			loadUrl(SKVideoTopicListActivity.SearchListView.createQuery(keyword));
		}

		@Override
		public Object loadPage(String url, int page) {
			// page counts from zero, so with maxPages 2, page 0 loads normally. Page 1 gives 1 + 1
			// >= 2 and is marked as the last page.
			if (page + 1 >= maxPages) {
				markLastPage();
			}
			// Results are offset by 20 per page through the pn parameter, so page 0 asks for pn=0
			// and page 1 for pn=20.
			String html = new HtmlParser(String.format("%s&pn=%d", url, page * 20)).getDocument().html();
			return SKVideoTopicListActivity.parseItems(html, true);
		}

		@Override
		public void openItem(int position, TopicListLoader.TopicItem item) {
			// The album's title and url are passed on, so the list activity loads that album's
			// videos.
			VideoTopicListActivity.start(getContext(), SKVideoTopicListActivity.class, item.title, item.url);
		}

		/**
		 * Album tiles get no extra decoration.
		 */
		@Override
		public void decorateItemView(ImageItemHolder item) {
		}
	}
}
