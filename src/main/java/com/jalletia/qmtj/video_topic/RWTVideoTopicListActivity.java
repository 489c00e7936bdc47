package com.jalletia.qmtj.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.VideoTopicGridActivity;
import com.jalletia.video_topic.VideoTopicImageAdapter;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RWTVideoTopicListActivity extends VideoTopicGridActivity{
	@Override
	public VideoTopicImageAdapter createAdapter() {
		return new VideoTopicLoader(this);
	}
	
	public static class VideoTopicLoader extends VideoTopicImageAdapter
	{
		/**
		 * Page to fetch next. It is set to the list url on the first load and replaced by the
		 * next-page link after each page.
		 */
		String url;
		public VideoTopicLoader(Context context) {
			super(context);
		}

		@Override
		public void openItem(int position, TopicListLoader.TopicItem item) {
			RWTVideoTopicContentActivity.startTopicPage(getContext(), item.title, item.url, RWTVideoTopicContentActivity.class);
		}

		@Override
		public void decorateItemView(ImageItemHolder holder) {
		}

		@Override
		public Object loadPage(String url, int currentSize) {
			// A size of zero means a fresh load, so paging restarts from the given url. Later
			// calls ignore the argument and use the stored link.
			if(currentSize == 0)
			{
				this.url = url;
			}
			HtmlParser hp = new HtmlParser(this.url, true);
			Document fDoc = hp.getDocument();

			ArrayList<TopicListLoader.TopicItem> listTopic = new ArrayList<TopicListLoader.TopicItem>();
			Iterable<Element> list = fDoc.select("ul.arc_list > li");
			for(Element item : list)
			{
				TopicListLoader.TopicItem ti = new TopicListLoader.TopicItem();
				listTopic.add(ti);

				// the icon is given as a CSS background "url(...)"
				ti.iconUrl = item.select("em").first().attr("style");
				ti.iconUrl = StringUtils.between(ti.iconUrl, "(", ")");
				ti.title = item.select("p").first().text();
				ti.url = item.select("a").first().attr("href");
			}

			// paging continues only while a next-page link exists and the page had items
			Element fNext = fDoc.select("a:contains(\u4e0b\u4e00\u9875)").first();
			if(fNext == null || !fNext.hasAttr("href") || listTopic.size() == 0)
			{
				markLastPage();
			}
			else
			{
				this.url = fNext.attr("href");
			}

			return listTopic;
		}
	}
}
