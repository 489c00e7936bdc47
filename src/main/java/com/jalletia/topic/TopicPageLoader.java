/*
 * Base page loader that shows one topic in a web view. Subclasses implement loadPage to return a
 * TopicData; the content view turns it into HTML, optionally formatting the content first and
 * showing the title, and can schedule a reload after each load.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlPageLoadder;

public abstract class TopicPageLoader extends UrlPageLoadder
{
	public TopicPageLoader(Context context)
	{
		super(context);
		// contentView's initializer has already run after super, so the view registered here is
		// the field's value.
		setPageView(contentView);
	}

	/**
	 * Built once per loader; getContentView and setShowTitle both act on this same instance.
	 */
	TopicContentView contentView = new DefaultTopicContentView(this, getContext());

	public TopicContentView getContentView()
	{
		return contentView;
	}

	public void setShowTitle(boolean show)
	{
		contentView.setShowTitle(show);
	}

	public abstract static class TopicContentView extends MyWebView implements UrlPageLoadder.PageView
	{
		public TopicContentView(Context context)
		{
			super(context);
		}

		boolean formatEnabled = true;
		boolean showTitle = true;
		boolean autoRefresh = false;

		public void setFormatEnabled(boolean formatEnabled)
		{
			this.formatEnabled = formatEnabled;
		}

		public void setShowTitle(boolean showTitle)
		{
			this.showTitle = showTitle;
		}

		public void setAutoRefresh(boolean autoRefresh)
		{
			this.autoRefresh = autoRefresh;
		}

		@Override
		public boolean loadContent(Object data)
		{
			// Null data leaves the view unchanged and returns false.
			if (data != null)
			{
				TopicData td = (TopicData) data;
				if (formatEnabled)
				{
					// Formats in place on the passed object, so the TopicData itself carries the
					// formatted content afterwards.
					td.content = StringUtils.formatContent(td.content);
				}

				// Links stay clickable here, unlike with the one-argument buildHtml.
				loadHtml(TopicHtml.buildHtml(td, false, showTitle));

				if (autoRefresh)
				{
					// Each successful load with autoRefresh on schedules a reload 3000 ms later.
					UiUtils.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							reload();
						}
					}, 3000L);
				}

				return true;
			}

			return false;
		}

		@Override
		public boolean initSettings()
		{
			return true;
		}
	}

	public abstract TopicData loadPage(String key, int page) throws Exception;

}
