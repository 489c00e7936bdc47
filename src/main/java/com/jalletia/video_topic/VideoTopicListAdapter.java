/*
 * Base list adapter for video topics loaded from a url. getView makes a VideoItemHolder once per
 * view, lets the subclass add to it through bindItemView, and then binds it to the
 * TopicListLoader.TopicItem at its position. Binding sets the icon and title, ties a like view to
 * the title's topic tag, and fills date and type lines that hide when they are empty. All holders
 * of one adapter share one like-style cache, and a click passes the item to openItem.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class VideoTopicListAdapter extends UrlListLoadder {
	
	protected AsyncImageLoader placeholder;

	public VideoTopicListAdapter(Context context) {
		super(context);
		setPlaceholder(new AsyncImageLoader(R.drawable.umeng_comm_not_found));
	}

	public void setPlaceholder(AsyncImageLoader placeholder) {
		this.placeholder = placeholder;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ArrayList<Object> castList(Object result) {
		// The loader's result must be an ArrayList; its elements are later cast to
		// TopicListLoader.TopicItem.
		return (ArrayList<Object>) result;
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		VideoItemHolder item;
		if (convertView == null) {
			item = new VideoItemHolder(getContext(), placeholder, likeStyle);
			// Runs only for a new holder, so buttons added through addButton are not added again
			// when the row is recycled.
			bindItemView(item);
		} else {
			item = (VideoItemHolder) convertView;
		}
		item.bind(position, (TopicListLoader.TopicItem) getItemAt(position));
		return item;
	}
	
	public static class VideoItemHolder extends MyLinearLayout {
		
		/**
		 * Looked up on the first addButton call and reused on later calls.
		 */
		LinearLayout buttonContainer = null;
		TopicListLoader.TopicItem item;
		int position;
		UMLikeView.ServiceCache likeStyle;
		UMLikeView likeView;
		/**
		 * While true, bind leaves the like view as it is instead of binding it to the new item's
		 * tag.
		 */
		boolean liked = false;
		ImageView icon;
		TextView title;
		TextView date;
		ImageView dateIcon;
		TextView duration;
		AsyncImageLoader imageLoader;
		
		public VideoItemHolder(Context context, AsyncImageLoader imageLoader, UMLikeView.ServiceCache likeStyle) {
			super(context);
			this.imageLoader = imageLoader;
			this.likeStyle = likeStyle;
			inflateLayout(R.layout.video_topic_list_item);
			setOrientation(HORIZONTAL);
			icon = (ImageView) findViewById(R.id.icon);
			title = (TextView) findViewById(R.id.title);
			duration = (TextView) findViewById(R.id.duration);
			date = (TextView) findViewById(R.id.date);
			dateIcon = (ImageView) findViewById(R.id.date_icon);
			likeView = (UMLikeView) findViewById(R.id.like);
			likeView.setMode(LinearLayout.HORIZONTAL);
			int size = UiUtils.getDimenPixels(R.dimen.dp25);
			likeView.setIconSize(size, size);
		}
		
		public void setLiked(boolean liked) {
			this.liked = liked;
			UiUtils.setVisible(likeView, this.liked);
		}

		public void addButton(View btn) {
			if (buttonContainer == null) {
				buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
			}
			int size = UiUtils.getDimenPixels(R.dimen.dp25);
			int spacing = UiUtils.getDimenPixels(R.dimen.dp10);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(spacing, 0, 0, 0);
			// Each button is sized by dimen dp25 on both sides, has a dp10 left margin, and is
			// placed after the buttons already there.
			buttonContainer.addView(btn, lp);
		}
		
		public ImageView getIcon() {
			return icon;
		}
		
		public TextView getTitle() {
			return title;
		}

		public void clearIcon() {
			icon.setImageDrawable(null);
		}
		
		public TopicListLoader.TopicItem getItem() {
			return item;
		}

		public int getPosition() {
			return position;
		}

		public void bind(int position, TopicListLoader.TopicItem item) {
			// Position and item are stored first, so getPosition and getItem report the row that
			// was bound last.
			this.position = position;
			this.item = item;
			imageLoader.displayImage(icon, item.iconUrl);
			title.setText(item.title);
			if (!liked && likeStyle != null) {
				likeStyle.bind(likeView, TopicContentActivity.getTopicTag(item.title));
			}
			if (StringUtils.isEmpty(item.date)) {
				UiUtils.setVisible(dateIcon, false);
				// The text is cleared as well, because a recycled row would otherwise keep the
				// previous item's date.
				date.setText("");
			} else {
				UiUtils.setVisible(dateIcon, true);
				date.setText(item.date);
			}
			if (StringUtils.isEmpty(item.type)) {
				UiUtils.setVisible(duration, false);
			} else {
				UiUtils.setVisible(duration, true);
				// The item's type string fills the duration line.
				duration.setText(item.type);
			}
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openItem(position, (TopicListLoader.TopicItem) getItemAt(position));
	}
	
	public abstract void openItem(int position, TopicListLoader.TopicItem item);
	
	public abstract void bindItemView(VideoItemHolder item);

	/**
	 * Set in a field initializer, so it exists before any getView call builds a holder with it.
	 */
	UMLikeView.ServiceCache likeStyle = new UMLikeView.ServiceCache(UMLikeView.ImageType.IMAGE_HEART);
	
}
