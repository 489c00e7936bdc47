/*
 * Loads the topic list page by page and opens a tapped topic in MFTopicContentActivity. loadPage
 * keeps the address of the next page in the pageUrl field. The first call seeds it, and each page
 * that has a next-page link overwrites it with that link, so pages must be requested in order
 * starting at 0. Each li under ul.ty-mainList becomes a TopicItem through parseItem.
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

// 链接：http://www.mofang.com/qmtj/
public class MFTopicListAdapter extends TopicListLoader {
    /**
     * Not read inside this class; it serves as a starting address for callers to pass in as
     * firstUrl.
     */
    public static final String BASE_URL = "http://www.mofang.com/qmtj/";
    /**
     * Address that the next loadPage call fetches; it is shared between calls and valid only after
     * a call with pageNo 0.
     */
    String pageUrl;

    public MFTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                              long id) {
        TopicItem item = (TopicItem) getItemAt(position);
        Bundle args = MFTopicContentActivity.createArguments(item.title);
        args.putString(UiUtils.getString(R.string.url), item.url);
        UiUtils.startActivity(getContext(), MFTopicContentActivity.class, args);
    }

    @Override
    public Object loadPage(String firstUrl, int pageNo) {
        // firstUrl is used only for the first page. Later calls follow the saved href and ignore
        // both firstUrl and pageNo.
        if (pageNo == 0) { // 首页
            pageUrl = firstUrl;
        }

        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        // The page must contain ul.ty-mainList, or the select below throws on a null element.
        Element contentElement = doc.select("ul.ty-mainList")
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
            // The href is used unchanged, so it must be a complete address that HtmlParser can
            // fetch.
            pageUrl = nextPage.attr("href");
        }

        return itemList;
    }

    TopicItem parseItem(Element itemElement) {
        TopicItem item = new TopicItem();

        // Each li needs an h2 > a link, an img and at least one p. Only the date is guarded, so a
        // missing one of these throws and fails the whole page.
        Element aElement = itemElement.select("h2 > a").first();
        item.url = aElement.attr("href");
        item.title = aElement.text();

        Element imgElement = itemElement.select("img").first();
        item.iconUrl = imgElement.attr("src");

        item.brief = itemElement.select("p").get(0).text();

        try {
            Elements timeElements = itemElement.select("span");
            item.date = String.format("%s\u3000%s", timeElements.get(0)
                    .text(), timeElements.get(1).text());
        } catch (Exception e) {
        }
        return item;
    }
}
