/*
 * Loads pages of topic entries and opens a tapped entry in YBYBSTopicContentActivity. The pageUrl
 * field carries the next page's address between loadPage calls. pageNo 0 sets it to the base URL,
 * and each page with a next-page link replaces it with baseUrl plus that link's href. Entries are
 * the dl elements directly under div.la_ls1 inside the first div.main, and parseItem turns each
 * one into a TopicItem.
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

public class YBYBSTopicListAdapter extends TopicListLoader {
    /**
     * Not read inside this class; callers pass it in as baseUrl.
     */
    public static final String BASE_URL = "http://www.18183.com/qmfk";
    /**
     * Next page to fetch; valid only after a pageNo 0 call, so pages must be requested in order.
     */
    String pageUrl;

    public YBYBSTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                              long id) {
        TopicItem item = (TopicItem) getItemAt(position);
        Bundle args = YBYBSTopicContentActivity.createArguments(item.title);
        args.putString(UiUtils.getString(R.string.url), item.url);
        UiUtils.startActivity(getContext(), YBYBSTopicContentActivity.class, args);
    }

    @Override
    public Object loadPage(String baseUrl, int pageNo) {
        if (pageNo == 0) { // 首页
            pageUrl = baseUrl;
        }

        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        // Only the first div.main is searched; a page without one throws here.
        Elements items = doc.select("div.main").first()
                .select("div.la_ls1 > dl");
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
            // Joined to baseUrl, not to pageUrl, so every call must receive the same base. BASE_URL
            // has no trailing slash, so the href must supply any separator it needs.
            pageUrl = baseUrl + nextPage.attr("href");
        }

        return itemList;
    }

    TopicItem parseItem(Element itemElement) {
        TopicItem item = new TopicItem();

        // Each dl needs an h4 > a link, an img and a p. None of these is guarded, so a malformed
        // entry fails the whole page. No date is set.
        Element aElement = itemElement.select("h4 > a").first();
        item.url = aElement.attr("href");
        item.title = aElement.text();

        Element imgElement = itemElement.select("img").first();
        item.iconUrl = imgElement.attr("src");

        item.brief = itemElement.select("p").get(0).text();

        return item;
    }
}
