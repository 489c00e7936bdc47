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

import org.jsoup.e.c;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.f;

public class YYBTopicListAdapter extends TopicListLoader {
	/**
	 * Ends in "/" so that relative hrefs can be appended directly.
	 */
	public static final String BASE_URL = "http://wefire.qq.com/";
	String pageUrl;

	public YYBTopicListAdapter(Context context) {
		super(context);
		setCompact(true);
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		TopicItem item = (TopicItem) getItemAt(position);
		Bundle args = YYBTopicContentActivity.createArguments(item.title);
		args.putString(UiUtils.getString(R.string.url), item.url);
		UiUtils.startActivity(getContext(), YYBTopicContentActivity.class, args);
	}

	@Override
	public Object loadPage(String url0, int pageNo) {
		if (pageNo == 0) { // 首页
			pageUrl = url0;
		}

		// Parsed without the true flag that the other list adapters pass.
		HtmlParser parser = new HtmlParser(pageUrl);
		Document doc = parser.getDocument();

		f contentElement = doc.f("div.nlist")
				.k();
		c items = contentElement.f("li");
		int itemCount = items.size();
		ArrayList<TopicItem> itemList = new ArrayList<TopicItem>();
		for (int i = 0; i < itemCount; i++) {
			itemList.add(parseItem(items.b(i)));
		}

		f nextPage = doc
				.f("a:contains(下一页)")
				.k();
		if (nextPage == null || !nextPage.I("href")) { // 最后一页
			markLastPage();
		} else {
			// The relative next-page href is appended to BASE_URL, not to url0.
			pageUrl = BASE_URL + nextPage.H("href");
		}

		return itemList;
	}

	TopicItem parseItem(f itemElement) {
		TopicItem item = new TopicItem();

		f aElement = itemElement.f("a").b(1);
		// Item links are relative, so BASE_URL is prefixed.
		item.url = BASE_URL + aElement.H("href");
		item.title = aElement.E();

		try {
			// The date is the span text after "/". If this throws, the date stays unset and the
			// item is kept.
			item.date = StringUtils
					.substringAfter(itemElement.f("span").c(), "/");
		} catch (Exception e) {
		}
		return item;
	}
}
