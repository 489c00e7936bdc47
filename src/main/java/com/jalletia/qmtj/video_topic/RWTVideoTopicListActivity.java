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
		public Object loadPage(String url, int page) {
			// Page 0 is a fresh load, so paging restarts from the given url. Later calls ignore
			// the argument and use the stored link.
			if(page == 0)
			{
				this.url = url;
			}
			HtmlParser parser = new HtmlParser(this.url, true);
			Document doc = parser.getDocument();

			ArrayList<TopicListLoader.TopicItem> listTopic = new ArrayList<TopicListLoader.TopicItem>();
			Iterable<Element> list = doc.select("ul.arc_list > li");
			for(Element item : list)
			{
				TopicListLoader.TopicItem topic = new TopicListLoader.TopicItem();
				listTopic.add(topic);

				// the icon is given as a CSS background "url(...)"
				topic.iconUrl = item.select("em").first().attr("style");
				topic.iconUrl = StringUtils.between(topic.iconUrl, "(", ")");
				topic.title = item.select("p").first().text();
				topic.url = item.select("a").first().attr("href");
			}

			// paging continues only while a next-page link exists and the page had items
			Element nextPage = doc.select("a:contains(\u4e0b\u4e00\u9875)").first();
			if(nextPage == null || !nextPage.hasAttr("href") || listTopic.size() == 0)
			{
				markLastPage();
			}
			else
			{
				this.url = nextPage.attr("href");
			}

			return listTopic;
		}
	}
}
