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

public class MFSearchTopicAdapter extends TopicListLoader {
    public MFSearchTopicAdapter(Context context) {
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
    public Object loadPage(String pageUrl, int pageNo) {
        // pageNo starts at 0 but the site numbers pages from 1. For example, pageNo 0 on base "x"
        // requests "x-1.html". The base arrives fresh on every call.
        pageUrl = String.format("%s-%d.html", pageUrl, pageNo + 1);
        HtmlParser parser = new HtmlParser(pageUrl, true);
        Document doc = parser.getDocument();

        f contentElement = doc.f("div.mod-guide-bd")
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
        // Paging ends when no 下一页 link exists or the href check fails. The link itself is never
        // followed, because URLs come from pageNo.
        if (nextPage == null || !nextPage.I("href")) { // 最后一页
            markLastPage();
        }

        return itemList;
    }

    TopicItem parseItem(f itemElement) {
        TopicItem item = new TopicItem();

        f aElement = itemElement.f("dt > a").k();
        item.url = aElement.H("href");
        item.title = aElement.E();

        // Every search result gets this same fixed icon URL.
        item.iconUrl = "http://pic2.mofang.com/2015/0121/20150121050412608.jpg/260x146";

        item.brief = itemElement.f("dd").b(0).E();

        // The date is optional. Any failure leaves it unset but keeps the item.
        try {
            item.date = itemElement.f("span").k().E();
        } catch (Exception e) {
        }
        return item;
    }
}
