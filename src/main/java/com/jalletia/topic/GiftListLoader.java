/*
 * Loads a paged grid of gift entries scraped from an HTML search results page and opens the chosen
 * entry in a web view. loadPage turns the query and a zero-based page number into a request and
 * parses each list item into an ImageTextItem whose tag holds an absolute link. It reads the total
 * page count only from page 0 into totalPages, which later calls compare against to mark the last
 * page. getView binds those items into reused ImageText cells, and onItemClick reads the same
 * label and tag back out.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlGriwLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GiftListLoader extends UrlGriwLoadder
{
	public GiftListLoader(Context context)
	{
		super(context);
	}

	/**
	 * Resolved once per loader and used as the fixed height of every cell's text area.
	 */
	int itemHeight = UiUtils.getDimensionPixelSize(R.dimen.dp50);

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater)
	{
		ImageText item;
		// Colour, background and text size are set only when a cell is first built; recycled cells
		// keep them and are just rebound.
		if (convertView == null)
		{
			item = new ImageText(getContext());
			item.setTextColor(UiUtils.getColor(R.color.font_zheng_wen2));
			item.setBackgroundResource(R.drawable.white_border_gray);
			item.setTextLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
		}
		else
		{
			item = (ImageText) convertView;
		}
		item.bindItem((ImageText.ImageTextItem) getItemAt(position));

		return item;
	}

	/**
	 * Kept between calls because only the page-0 call reads the count; later pages reuse it.
	 */
	int totalPages;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAt(position);

		MyWebViewActivity.start(getContext(), item.label, (String) item.tag);
	}

	@Override
	public Object loadPage(String url, int page)
	{
		// The url argument is used as the search query and is URL-encoded; the site counts pages
		// from one, so page 0 requests page 1.
		url = String.format("http://iwan.baidu.com/Mobilegame/searchGift?searchquery=%s&page=%d", StringUtils.urlEncode(url), page + 1);
		ArrayList<Object> data = new ArrayList<Object>();
		Document doc = new HtmlParser(url).getDocument();

		for (Element li : doc.select("ul.receive-list").first().select("li"))
		{
			ImageText.ImageTextItem item = new ImageText.ImageTextItem();
			data.add(item);

			item.iconRes = R.drawable.ic_launcher;
			item.label = li.select("p.title").first().text();
			// The scraped href is relative, so the host is prefixed; onItemClick opens this
			// string.
			item.tag = "http://iwan.baidu.com" + li.select("a").first().attr("href");
		}

		// the page count is read from the page script of the first page
		if (page == 0)
		{
			try
			{
				// Any failure, such as a missing marker or non-numeric text, falls back to a
				// single page.
				totalPages = Integer.valueOf(StringUtils.substringBetween(doc.html(), "totalPage:'", "'"));
			}
			catch (Exception e)
			{
				totalPages = 1;
			}
		}

		// Example: with totalPages 3, the call for page 2 sees 3 <= 3 and marks the last page.
		if (totalPages <= page + 1)
		{
			markLastPage();
		}

		return data;
	}
}
