/*
 * Loads compact topic lists page by page and opens a tapped topic in YYBTopicContentActivity. The
 * pageUrl field holds the next page between loadPage calls. pageNo 0 seeds it from firstUrl, and
 * each page with a next-page link sets it to BASE_URL plus that href. Every li under div.nlist
 * becomes a TopicItem that carries only a URL, a title and, when found, a date.
 */
package com.jalletia.qmtj.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmtj.R;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YYBTopicListAdapter extends TopicListLoader {
	public static final String BASE_URL = "http://wefire.qq.com/";
	String pageUrl;

	public YYBTopicListAdapter(Context context) {
		super(context);
		// Compact mode is set once here, before any page loads.
		setCompact(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TopicItem item = (TopicItem) getItemAt(position);
		Bundle args = YYBTopicContentActivity.createArguments(item.title);
		args.putString(UiUtils.getString(R.string.url), item.url);
		UiUtils.startActivity(getContext(), YYBTopicContentActivity.class, args);
	}

	@Override
	public Object loadPage(String firstUrl, int pageNo) {
		if (pageNo == 0) { // 首页
			pageUrl = firstUrl;
		}

		HtmlParser parser = new HtmlParser(pageUrl);
		Document doc = parser.getDocument();

		// The page must contain div.nlist; otherwise the select below throws.
		Element contentElement = doc.select("div.nlist")
				.first();
		Elements items = contentElement.select("li");
		int itemCount = items.size();
		ArrayList<TopicItem> itemList = new ArrayList<TopicItem>();
		for (int i = 0; i < itemCount; i++) {
			itemList.add(parseItem(items.get(i)));
		}

		Element nextPage = doc
				.select("a:contains(下一页)")
				.first();
		if (nextPage == null || !nextPage.hasAttr("href")) { // 最后一页
			markLastPage();
		} else {
			// The relative next-page href is appended to BASE_URL, not to firstUrl.
			pageUrl = BASE_URL + nextPage.attr("href");
		}

		return itemList;
	}

	TopicItem parseItem(Element itemElement) {
		TopicItem item = new TopicItem();

		// The second anchor in each li holds the topic link, and an li with fewer than two anchors
		// throws and fails the page. Its href is prefixed with BASE_URL, so it must be relative to
		// that address.
		Element aElement = itemElement.select("a").get(1);
		item.url = BASE_URL + aElement.attr("href");
		item.title = aElement.text();

		try {
			// The text of all spans is taken together, and only what follows '/' is kept: e.g.
			// 'news/abc' gives 'abc'. Any exception is swallowed, which leaves date unset.
			item.date = StringUtils
					.substringAfter(itemElement.select("span").text(), "/");
		} catch (Exception e) {
		}
		return item;
	}
}
