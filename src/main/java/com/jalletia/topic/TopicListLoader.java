/*
 * Base list loader for topic rows, each showing a title, date and like control and, unless turned
 * off, a brief and a thumbnail. Subclasses produce the TopicItem lists. getView inflates a row
 * once, caches its views in a TopicViewHolder and rebinds them on reuse, with compact and noIcon
 * deciding both which views are looked up and which are filled. The static helpers pull links,
 * image sources and base URLs out of parsed jsoup elements for subclasses to use while scraping.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * 需子类实现loadPage及TopicItem的值
 */
public abstract class TopicListLoader extends UrlListLoadder
{
	/**
	 * Shared by all instances; the like icon is square.
	 */
	static final int likeSize = UiUtils.getDimensionPixelSize(R.dimen.dp25);

	public TopicListLoader(Context context)
	{
		super(context);

		int iconWidth = UiUtils.getDimensionPixelSize(R.dimen.dp110);
		// iconHeight is already set here, since field initializers run before the constructor
		// body.
		iconLayoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
	}

	/**
	 * 是否是紧凑模式
	 */
	boolean compact = false;
	/**
	 * Like compact, read both when a row is created and when it is bound, so both flags should be
	 * set before the first getView call.
	 */
	boolean noIcon = false;
	int iconHeight = UiUtils.getDimensionPixelSize(R.dimen.dp90);
	AsyncImageLoader defaultIcon = new AsyncImageLoader(R.drawable.umeng_comm_not_found);

	/**
	 * One like-service helper per loader binds every row's like view by topic id.
	 */
	UMLikeView.ServiceCache likeHelper = new UMLikeView.ServiceCache(UMLikeView.ImageType.IMAGE_HEART);

	public void setCompact(boolean compact)
	{
		this.compact = compact;
	}

	public void setNoIcon(boolean noIcon)
	{
		this.noIcon = noIcon;
	}

	public void setIconRatio(int numer, int denom)
	{
		// Integer arithmetic on pixels, e.g. an iconHeight of 270 with 4:3 gives 270 * 4 / 3 =
		// 360; denom must not be zero.
		iconLayoutParams.width = iconHeight * numer / denom;
	}

	/**
	 * @see #getTopicId(TopicItem)
	 */
	@Override
	public View getView(int position, View convertView, LayoutInflater inflater)
	{
		TopicViewHolder holder;

		if (convertView == null)
		{
			convertView = UiUtils.inflate(R.layout.topic_list_item);

			holder = new TopicViewHolder();

			if (!compact)
			{
				holder.briefView = (TextView) convertView.findViewById(R.id.brief);

				if (!noIcon)
				{
					holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
					holder.iconView.setLayoutParams(iconLayoutParams);
				}
			}
			else
			{
				holder.briefContainer = convertView.findViewById(R.id.brief_container);
				// In compact mode the whole brief container is hidden and neither the brief nor
				// the icon view is looked up.
				UiUtils.setHidden(holder.briefContainer, true);
			}

			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);

			holder.likeView = (UMLikeView) convertView.findViewById(R.id.like);
			holder.likeView.setMode(LinearLayout.HORIZONTAL);
			holder.likeView.setIconSize(likeSize, likeSize);
			convertView.setTag(holder);
		}
		else
		{
			// Recycled rows keep the holder made at inflation, so their set of views reflects the
			// flags at that time.
			holder = (TopicViewHolder) convertView.getTag();
		}

		TopicItem item = (TopicItem) getItemAt(position);

		holder.titleView.setText(item.title);
		holder.dateView.setText(item.date);

		// The like state is keyed by getTopicId, which subclasses may override.
		likeHelper.bind(holder.likeView, getTopicId(item));

		// Same flag checks as at inflation, so views left null in the holder are never touched.
		if (!compact)
		{
			holder.briefView.setText(item.brief);
			if (!noIcon)
			{
				defaultIcon.displayImage(holder.iconView, item.iconUrl);
			}
		}

		return convertView;
	}

	protected String getTopicId(TopicItem item)
	{
		// By default the id is derived from the title alone.
		return TopicContentActivity.getTopicTag(item.title);
	}

	@Override
	public ArrayList<Object> castList(Object result)
	{
		return (ArrayList<Object>) result;
	}

	LinearLayout.LayoutParams iconLayoutParams;

	public static class TopicItem
	{
		/**
		 * 标题
		 */
		public String title;
		/**
		 * 摘要
		 */
		public String brief;
		/**
		 * 日期
		 */
		public String date;
		public String iconUrl;

		/**
		 * 类型
		 */
		public String type;
		public String url;

		public String category = "";

		public Object tag;
	}

	class TopicViewHolder
	{
		TextView briefView;
		TextView titleView;
		TextView dateView;

		/**
		 * compact模式下的
		 */
		View briefContainer;
		/**
		 * 缩略图
		 */
		ImageView iconView;

		UMLikeView likeView;

	}

	public static String findLinkByText(Element element, String elementTag, String text)
	{
		// The jsoup :contains selector matches elements whose text, including descendants,
		// contains the given text, ignoring case; only the first match is checked, and null is
		// returned if it has no href.
		Element result = element.select(String.format("%s:contains(%s)", elementTag, text)).first();
		if (result != null && result.hasAttr("href"))
		{
			return result.attr("href");
		}
		return null;
	}

	/**
	 * first descendant of element matching "img" tag
	 */
	public static String getImageSrc(Element element)
	{
		Element result = element.select("img").first();
		if (result == null)
		{
			return null;
		}
		else
		{
			// jsoup returns an empty string when the src attribute is missing.
			return result.attr("src");
		}
	}

	/**
	 * first descendant of element matching "[href]" tag
	 */
	public static String getFirstHref(Element element)
	{
		Element result = element.select("[href]").first();
		if (result == null)
		{
			return null;
		}
		else
		{
			return result.attr("href");
		}
	}

	public static String stripLastSegment(String url)
	{
		if (url == null)
		{
			return null;
		}
		else if (url.endsWith("/"))
		{
			// A URL already ending in a slash is treated as having no last segment to strip.
			return url;
		}
		else
		{
			// Example: "a/b/c.html" becomes "a/b/", and "/x" splits into two parts and becomes
			// "/".
			String[] segments = url.split("/");
			// A URL with no slash, such as "page.html", is returned unchanged.
			if (segments.length == 1)
			{
				return url;
			}

			// cut only the trailing segment, not other occurrences of it
			return url.substring(0, url.lastIndexOf('/') + 1);
		}
	}
}
