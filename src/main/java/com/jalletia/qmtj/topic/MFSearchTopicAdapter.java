/*
 * Loads a paged list of search-result topics from HTML pages and opens a tapped topic in
 * MFTopicContentActivity. Each loadPage call builds the page address from the caller's base URL
 * and the zero-based page number. It scrapes the li entries under div.mod-guide-bd into TopicItem
 * objects with parseItem, and marks the last page when no next-page link with an href exists.
 * MFSearchTopicListActivity supplies the base URL from its intent.
 */
package com.jalletia.qmtj.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmtj.R;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MFSearchTopicAdapter extends TopicListLoader {
    public MFSearchTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                              long id) {
        TopicItem item = (TopicItem) getItemAt(position);
        // The title goes into the arguments built by createArguments, and the item URL is added
        // under the R.string.url key.
        Bundle args = MFTopicContentActivity.createArguments(item.title);
        args.putString(UiUtils.getString(R.string.url), item.url);
        UiUtils.startActivity(getContext(), MFTopicContentActivity.class, args);
    }

    @Override
    public Object loadPage(String pageUrl, int pageNo) {
        // Page numbers are one-based in the address: e.g. base X with pageNo 0 loads X-1.html, and
        // pageNo 2 loads X-3.html. The next-page href is only checked for presence and is never
        // followed.
        pageUrl = String.format("%s-%d.html", pageUrl, pageNo + 1);
        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        // The page must contain div.mod-guide-bd; otherwise first() yields null and the select
        // below throws.
        Element contentElement = doc.select("div.mod-guide-bd")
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
        }

        return itemList;
    }

    TopicItem parseItem(Element itemElement) {
        TopicItem item = new TopicItem();

        // Each li must have a dt > a link, whose href is stored unchanged as the item URL.
        Element aElement = itemElement.select("dt > a").first();
        item.url = aElement.attr("href");
        item.title = aElement.text();

        // Every search result shares this one fixed icon image.
        item.iconUrl = "http://pic2.mofang.com/2015/0121/20150121050412608.jpg/260x146";

        item.brief = itemElement.select("dd").get(0).text();

        // A missing span makes first() return null; the exception is swallowed and date stays
        // unset.
        try {
            item.date = itemElement.select("span").first().text();
        } catch (Exception e) {
        }
        return item;
    }
}
