/*
 * Base adapter for a grid of topic images loaded from a url. Each cell is an ImageItemHolder that
 * is built once per view, passed to the subclass's decorateItemView, and bound again on every
 * getView to the TopicListLoader.TopicItem at its position. A click looks up the same item and
 * passes it to openItem, so every item must be a TopicListLoader.TopicItem.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlGriwLoadder;

public abstract class VideoTopicImageAdapter extends UrlGriwLoadder {
	
	/**
	 * Loader handed to each holder made after it is set; the constructor builds it with the
	 * not-found drawable.
	 */
	protected AsyncImageLoader placeholder;

	public VideoTopicImageAdapter(Context context) {
		super(context);
		setPlaceholder(new AsyncImageLoader(R.drawable.umeng_comm_not_found));
	}

	public void setPlaceholder(AsyncImageLoader placeholder) {
		this.placeholder = placeholder;
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		ImageItemHolder item;
		if (convertView == null) {
			item = new ImageItemHolder(getContext(), placeholder);
			// Decoration runs only on new holders, so anything added here is not added again when
			// a view is recycled.
			decorateItemView(item);
		} else {
			item = (ImageItemHolder) convertView;
		}
		item.bindItem((TopicListLoader.TopicItem) getItemAt(position));
		return item;
	}
	
	public static class ImageItemHolder extends MyLinearLayout {
		
		ImageView icon;
		TextView title;
		/**
		 * Each holder keeps its own reference, so a later setPlaceholder does not reach holders
		 * that already exist.
		 */
		AsyncImageLoader imageLoader;
		
		public ImageItemHolder(Context context, AsyncImageLoader imageLoader) {
			super(context);
			this.imageLoader = imageLoader;
			int spacing = UiUtils.getDimenPixels(R.dimen.normal_spacing);
			setPadding(spacing, spacing, spacing, spacing);
			setGravity(Gravity.CENTER_HORIZONTAL);
			inflateLayout(R.layout.network_image_text);
			icon = (ImageView) findViewById(R.id.icon);
			title = (TextView) findViewById(R.id.text);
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

		public void bindItem(TopicListLoader.TopicItem item) {
			imageLoader.displayImage(icon, item.iconUrl);
			title.setText(item.title);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openItem(position, (TopicListLoader.TopicItem) getItemAt(position));
	}
	
	public abstract void openItem(int position, TopicListLoader.TopicItem item);
	
	public abstract void decorateItemView(ImageItemHolder item);

}
