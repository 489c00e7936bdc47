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

import org.jsoup.e.c;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.f;

public class YBYBSTopicListAdapter extends TopicListLoader {
    public static final String BASE_URL = "http://www.18183.com/qmfk";
    String pageUrl;

    public YBYBSTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position,
                              long id) {
        TopicItem item = (TopicItem) getItemAt(position);
        Bundle args = YBYBSTopicContentActivity.createArguments(item.title);
        args.putString(UiUtils.getString(R.string.url), item.url);
        UiUtils.startActivity(getContext(), YBYBSTopicContentActivity.class, args);
    }

    @Override
    public Object loadPage(String url0, int pageNo) {
        // pageUrl is reset only for the first page. Later pages use the URL saved from the
        // previous call.
        if (pageNo == 0) { // 首页
            pageUrl = url0;
        }

        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        // Each dl under div.la_ls1 in the main block is one item.
        c items = doc.f("div.main").k()
                .f("div.la_ls1 > dl");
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
            // Joined to url0, not to pageUrl, so every call must receive the same base. BASE_URL
            // has no trailing slash, so the href must supply any separator it needs.
            pageUrl = url0 + nextPage.H("href");
        }

        return itemList;
    }

    TopicItem parseItem(f itemElement) {
        TopicItem item = new TopicItem();

        f aElement = itemElement.f("h4 > a").k();
        item.url = aElement.H("href");
        item.title = aElement.E();

        f imgElement = itemElement.f("img").k();
        item.iconUrl = imgElement.H("src");

        // This page type has no date, so item.date is never set.
        item.brief = itemElement.f("p").b(0).E();

        return item;
    }
}
