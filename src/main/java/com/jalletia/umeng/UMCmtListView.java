/*
 * Comment list drawn with one CommentItemView per row. Each row has a header with the poster's
 * name, the time and the ban button, and below it a content view that the subclass's
 * createContentView makes and its bindContentView fills. One internal scroll listener forwards
 * every scroll to the optional scroll listener, and asks the optional load-more listener for a
 * page when the last row comes into view. Rows are reused through convertView and rebound each
 * time they are shown.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyListView;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

/**
 * The list of UMCmtListLoadder: one CommentItemView a comment (poster, time, the ban button of
 * debug builds, and the content a subclass builds). Scrolling is reported and the end of the list
 * asks for the next page.
 */
public abstract class UMCmtListView extends MyListView {
	/**
	 * Optional; receives every scroll event unchanged.
	 */
	AbsListView.OnScrollListener scrollListener;
	LoadListener loadMoreListener;

	public UMCmtListView(Context context) {
		super(context);
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (scrollListener != null) {
					scrollListener.onScroll(view, first, visible, total);
				}
				// Fires while the last item is visible: 20 items with 12 visible from position 8
				// give 8 + 12 == 20. It fires on every scroll event at the end, and an empty list
				// never triggers it.
				if (loadMoreListener != null && total > 0 && first + visible == total) {
					loadMoreListener.onLoad();
				}
			}
		});
	}

	/** The content view of one row. */
	protected abstract View createContentView();

	/** Fills a row's content view with the comment. */
	protected abstract void bindContentView(View content, UMCmtListLoadder.CommentItem comment);

	public void setScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setLoadMoreListener(LoadListener listener) {
		loadMoreListener = listener;
	}

	public void setData(ArrayList<UMCmtListLoadder.CommentItem> comments) {
		setItemsList(comments);
	}

	public void scrollToPosition(int position) {
		setSelection(position);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// A convertView of another type is not reused, so only rows built here are rebound.
		CommentItemView row = convertView instanceof CommentItemView ? (CommentItemView) convertView
				: new CommentItemView(getContext());
		row.bind((UMCmtListLoadder.CommentItem) getItem(position));
		return row;
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Inner class, so each row can call the list's abstract content methods.
	 */
	public class CommentItemView extends LinearLayout {
		UMCmtListLoadder.CommentItem comment;
		TextView nameText;
		View content;

		public CommentItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			LinearLayout head = new LinearLayout(context);
			nameText = new TextView(context);
			nameText.setTextColor(Color.DKGRAY);
			head.addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			TextView ban = new TextView(context);
			ban.setText("封禁");
			ban.setOnClickListener(new BanClickListener(this));
			// Hidden outside debug builds; BanClickListener checks debug again on click.
			UiUtils.setGone(ban, !UiUtils.isDebug());
			head.addView(ban);
			addView(head);
			// Created once per row and kept across binds; bindContentView refills it each time.
			content = createContentView();
			addView(content);
		}

		void bind(UMCmtListLoadder.CommentItem comment) {
			this.comment = comment;
			// Name and time share one text, separated by two spaces.
			nameText.setText(comment.getUserName() + "  " + comment.getTimeText());
			bindContentView(content, comment);
		}
	}
}
