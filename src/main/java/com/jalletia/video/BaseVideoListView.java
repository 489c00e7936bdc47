/*
 * Turns UrlListLoadder into a list of video results. search passes the address from buildSearchUrl
 * to loadUrl, loadPage forwards to the subclass's loadItems, and clicks go to onItemClicked.
 * getView fills each row from the VideoResultItem at that position. All rows load their thumbnails
 * through one AsyncImageLoader.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.video.VideoResult.VideoResultItem;

/**
 * A paged list of video search results: thumbnail, title, duration and a save toggle.
 */
public abstract class BaseVideoListView extends UrlListLoadder {
	final AsyncImageLoader imageLoader = new AsyncImageLoader(R.drawable.umeng_comm_not_found);

	public BaseVideoListView(Context context) {
		super(context);
	}

	/** The address searched for keyword. */
	protected String buildSearchUrl(String keyword) {
		// By default the keyword itself is the address; VideoList overrides this.
		return keyword;
	}

	public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

	/** Runs off the UI thread; pageIndex is 0 for the first page. */
	public abstract Object loadItems(String url, int pageIndex);

	@Override
	public Object loadPage(String url, int page) {
		return loadItems(url, page);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClicked(parent, view, position, id);
	}

	public Object getResultItem(int position) {
		return getItemAt(position);
	}

	public void markLoadComplete() {
		markLastPage();
	}

	public void search(String keyword) {
		loadUrl(buildSearchUrl(keyword));
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		// Rows are reused, and a recycled view is refilled here, so every field is set on each
		// call and not only after inflating.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_result_item, null);
		}
		// Every item must be a VideoResultItem, or this cast throws.
		VideoResultItem item = (VideoResultItem) getItemAt(position);
		imageLoader.displayImage((ImageView) convertView.findViewById(R.id.icon), item.imageUrl);
		((TextView) convertView.findViewById(R.id.title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.duration)).setText(item.duration);
		((VideoSaveItem) convertView.findViewById(R.id.save)).bindItem(item);
		return convertView;
	}
}
