/*
 * Search pages for the site named by the keyword. buildUrl forms the search url, and loadPage
 * fetches a results page and parses each list entry into a TopicItem with icon, title and link. A
 * tap opens the article in RWTTopicContentActivity. Paging follows the site's next-page link, kept
 * in pageUrl between calls, so pages must be loaded in order starting from 0.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmtj.topic.RWTTopicContentActivity;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * Guide search on the site given as keyword (its "?s=" search); results are read like its
 * article lists.
 */
public class RWTTopicSearchGridActivity extends TopicSearchActivity {
	@Override
	public SearchAdapter initPageLayout() {
		return new RWTSearchAdapter(this);
	}

	static class RWTSearchAdapter extends SearchAdapter {
		/**
		 * The url of the next page to fetch: set to the search url at page 0 and replaced by each
		 * next-page link.
		 */
		String pageUrl;

		RWTSearchAdapter(Context context) {
			super(context);
		}

		@Override
		public String buildUrl(String query) {
			// The query is url-encoded before it is appended; a keyword ending in "/" and the
			// query "abc" give that url plus "?s=abc".
			return getKeyword() + "?s=" + StringUtils.urlEncode(query);
		}

		@Override
		public Object loadPage(String url, int page) {
			// The url argument is used only for the first page; later pages read pageUrl instead.
			if (page == 0) {
				pageUrl = url;
			}
			Document doc = new HtmlParser(pageUrl, true).getDocument();
			ArrayList<TopicItem> items = new ArrayList<TopicItem>();
			for (Element li : doc.select("ul.arc_list > li")) {
				TopicItem item = new TopicItem();
				// The icon address is the part of the em's inline style between "(" and ")".
				item.iconUrl = StringUtils.between(li.select("em").attr("style"), "(", ")");
				item.title = li.select("p").first().text();
				item.url = li.select("a").first().attr("href");
				items.add(item);
			}
			// A missing 下一页 link, or one without an href, marks the last page; otherwise its href
			// becomes the next pageUrl.
			Element next = doc.select("a:contains(下一页)").first();
			if (next == null || !next.hasAttr("href")) {
				markLastPage();
			} else {
				pageUrl = next.attr("href");
			}
			return items;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItemAt(position);
			RWTTopicContentActivity.startTopicPage(getContext(), item.title, item.url, RWTTopicContentActivity.class);
		}
	}
}
