/*
 * Lists aipai video search results scraped from result pages, one page per call. The base list
 * calls loadItems with a page index: index 0 restarts from the given url, and later indexes fetch
 * the next-page link that the previous call stored in nextPageUrl, so pages must be loaded in
 * order. parseItem turns each li in the first div.mod_svlist into a VideoResultItem. Clicking an
 * item opens APVideoActivity with the item's link.
 */
package com.jalletia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AipaiSearchView extends BaseVideoListView{
	public static final String SOURCE_NAME = "aipai";
	String nextPageUrl;
	public AipaiSearchView(Context context) {
		super(context);
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected String buildSearchUrl(String keyword) {
		return String.format(
				"http://so.aipai.com/search_key-%s_type-card_sort-relat_wn-2.html", 
				StringUtils.encodeUrl(keyword));
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		VideoResultItem item = (VideoResultItem)getResultItem(position);
		APVideoActivity.start(getContext(), APVideoActivity.class, item.url);
	}

	@Override
	public Object loadItems(String url, int pageIndex) {
		ArrayList<VideoResultItem> items = new ArrayList<VideoResultItem>();
		if(pageIndex == 0){
			nextPageUrl = url;
		}
		HtmlParser parser = new HtmlParser(nextPageUrl);
		Document doc = parser.getDocument();
		Element itemContainer = doc.select("div.mod_svlist").first();
		for(Element itemElement: itemContainer.select("li")){
			items.add(parseItem(itemElement));
		}
		// This is the link whose text contains the next-page label. If it or its href is missing,
		// loading is marked complete and nextPageUrl keeps its old value.
		Element nextLinkContainer = doc.select("a:contains(下一页)").first();
		if(nextLinkContainer == null || !nextLinkContainer.hasAttr("href")){
			this.markLoadComplete();
		}else{
			nextPageUrl = nextLinkContainer.attr("href");
		}
		return items;
	}

	VideoResultItem parseItem(Element info){
		VideoResultItem item = new VideoResultItem();
		Element aInfo = info.select("h5 > a").first();
		item.url = aInfo.attr("href");
		item.title = aInfo.text();
//		—————————— 缩略图
		Element img = info.select("img").first();
		item.imageUrl = img.attr("src");
//		—————————— 其它信息
		item.source = AipaiSearchView.SOURCE_NAME;
		Element p = info.select("p.info").first();
		try{
			// The duration is the em containing a hyphen inside p.info. If p or that em is
			// missing, the exception is swallowed and the item keeps its initial duration.
			item.duration = p.select("em:contains(-)").first().text();
		}catch(Exception e){}
		return item;
	}
}
