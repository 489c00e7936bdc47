/*
 * Loads Baidu video search results by cutting strings out of the page html rather than walking
 * elements. loadItems pages by offset: page 0 resets the counters and reads the reported total
 * from dispNum, and every request appends pn equal to the number of items counted so far. The
 * block between the first isZt record and dispNum is split on isZt, and parseItem turns each piece
 * into an item. Clicking an item opens its url in WebVideoActivity.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

import java.util.ArrayList;

public class BaiduSearchView extends BaseVideoListView{
	String requestUrl;
	int loadedCount;
	int totalCount;
	public BaiduSearchView(Context context) {
		super(context);
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		VideoResultItem item = (VideoResultItem) getResultItem(position);
		WebVideoActivity.launch(getContext(), item.title, item.url);
	}

	@Override
	public Object loadItems(String url, int pageIndex) {
		ArrayList<VideoResultItem> items = new ArrayList<VideoResultItem>();
		if(pageIndex==0){
			loadedCount = 0;
			totalCount = 0;
		}
		// For example, after a first page of 10 items, the next request ends in &pn=10.
		requestUrl = String.format("%s&pn=%d", url, loadedCount);
		HtmlParser parser = new HtmlParser(requestUrl);
		String page =  parser.getDocument().html();

		if(pageIndex == 0){
			try {
				totalCount = Integer.valueOf(StringUtils.substringBetween(page, "\"dispNum\":\"", "\""));
			} catch (Exception e) {
				totalCount = 0;
			} 
		}
		
		if(totalCount > 0){
			String itemsContiner = StringUtils.substringBetween(page, "[{\"isZt\"", "\"dispNum\"");
			String values[];
			if(itemsContiner != null){
				// The first record's key is consumed by the cut above, so each piece is the rest
				// of one record after its isZt key.
				values = itemsContiner.split("\"isZt\"");
				for(String item: values){
					loadedCount++;
					items.add(parseItem(item));
				}
			}
		}
		
		// Loading ends once the counted items reach the reported total, or a page has none.
		if(totalCount <= loadedCount || items.isEmpty()){
			this.markLoadComplete();
		}
		return items;
	}
	
	public static VideoResultItem parseItem(String info){
		VideoResultItem item = new VideoResultItem();
		item.url = StringUtils.substringBetween(info, "\"url\":\"", "\"");
		item.url = item.url.replace("\\/", "/");
		// Relative /link addresses are made absolute on v.baidu.com, with a page parameter
		// appended.
		if(item.url.startsWith("/link")){
			item.url = String.format("http://v.baidu.com%s&page=videoMultiNeed", item.url);
		}
		item.title = StringUtils.substringBetween(info, "\"ti\":\"", "\"");
		item.title = StringUtils.unescapeText(item.title);
		item.imageUrl = StringUtils.substringBetween(info, "\"pic\":\"", "\"");
		item.imageUrl = item.imageUrl.replace("\\/", "/");
		item.duration = StringUtils.substringBetween(info, "\"duration\":\"", "\"");
		item.source = "baidusearch";
		return item;
	}
	@Override
	public String buildSearchUrl(String keyword) {
		keyword = StringUtils.encodeQuery(keyword);
		return String.format("http://v.baidu.com/v?word=%s&fr=video", 
				keyword);
	}

}
