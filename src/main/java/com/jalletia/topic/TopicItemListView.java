/*
 * A single-shot list of saved-article items: load asks the subclass's fetchItems for all items of
 * a url and shows them at once. Rows reuse the topic list layout with the brief and like parts
 * hidden, and show the title and date. With delete enabled, a row's delete button removes the
 * article from the save table by title, drops it from the list and redraws. Row clicks do nothing.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

/**
 * List of TopicItems read at once (no paging). With delete enabled, each row has a 删除 button
 * that removes the saved article.
 */
public abstract class TopicItemListView extends MyListView {
	/**
	 * Read when a row is drawn, so a change shows only on rows drawn afterwards.
	 */
	boolean deleteEnabled = false;

	public TopicItemListView(Context context) {
		super(context);
	}

	public void setDeleteEnabled(boolean enabled) {
		deleteEnabled = enabled;
	}

	public void load(String url) {
		setItems(fetchItems(url));
	}

	public Object getItemAt(int position) {
		return getItem(position);
	}

	public abstract ArrayList<TopicListLoader.TopicItem> fetchItems(String url);

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// The hidden parts are set once, when a row is inflated; reused rows keep them hidden.
		if (convertView == null) {
			convertView = UiUtils.inflate(R.layout.topic_list_item);
			UiUtils.setGone(convertView.findViewById(R.id.brief_container), true);
			UiUtils.setGone(convertView.findViewById(R.id.like), true);
		}
		final TopicListLoader.TopicItem item = (TopicListLoader.TopicItem) getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.date)).setText(item.date);
		View delete = convertView.findViewById(R.id.delete);
		UiUtils.setGone(delete, !deleteEnabled);
		// A new listener on every bind captures the current item, so a recycled row deletes the
		// item it now shows.
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove matches on title only, so a bare TopicData carrying the title is enough,
				// and every saved row with that title is deleted.
				TopicHtml.TopicData data = new TopicHtml.TopicData();
				data.title = item.title;
				TopicSaveManager.remove(data);
				// The item is removed from the list the view shows, and the view is then told to
				// redraw.
				getItems().remove(item);
				notifyDataChanged();
			}
		});
		return convertView;
	}
}
