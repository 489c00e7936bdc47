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

// 链接：http://www.mofang.com/qmtj/
public class MFTopicListAdapter extends TopicListLoader {
    public static final String BASE_URL = "http://www.mofang.com/qmtj/";
    /**
     * The next page to fetch. It carries over between loadPage calls, so pages must load in order
     * starting at 0.
     */
    String pageUrl;

    public MFTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position,
                              long id) {
        TopicItem item = (TopicItem) getItemAt(position);
        Bundle args = MFTopicContentActivity.createArguments(item.title);
        args.putString(UiUtils.getString(R.string.url), item.url);
        UiUtils.startActivity(getContext(), MFTopicContentActivity.class, args);
    }

    @Override
    public Object loadPage(String url0, int pageNo) {
        // url0 is used only for the first page. Later calls follow the saved href and ignore both
        // url0 and pageNo.
        if (pageNo == 0) { // 首页
            pageUrl = url0;
        }

        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        f contentElement = doc.f("ul.ty-mainList")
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
            // Stored as given, so the href must be a full URL. YBYBS and YYB instead prefix
            // theirs.
            pageUrl = nextPage.H("href");
        }

        return itemList;
    }

    TopicItem parseItem(f itemElement) {
        TopicItem item = new TopicItem();

        f aElement = itemElement.f("h2 > a").k();
        item.url = aElement.H("href");
        item.title = aElement.E();

        f imgElement = itemElement.f("img").k();
        item.iconUrl = imgElement.H("src");

        item.brief = itemElement.f("p").b(0).E();

        try {
            c timeElements = itemElement.f("span");
            // Joins two span texts with a full-width space. If either lookup throws, the date
            // stays unset.
            item.date = String.format("%s\u3000%s", timeElements.b(0)
                    .E(), timeElements.b(1).E());
        } catch (Exception e) {
        }
        return item;
    }
}
