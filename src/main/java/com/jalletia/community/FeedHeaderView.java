/*
 * Shows one feed's poster, title, text and image grid in a padded white row built from the feed
 * item layout. The constructor finds and wires the child views once. bindFeed then fills them from
 * a FeedItem and keeps it, so the poster click acts on the latest bound feed.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UMUserInfoOfChat;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.emoji.EmojiTextView;

/**
 * The feed on top of the detail screen's comments: poster, title, text and images. Its counts are
 * on the action bar.
 */
class FeedHeaderView extends MyLinearLayout {
	FeedItem feed;
	UMUserInfoOfChat userInfo;
	EmojiTextView title, brief;
	MyCommunityImageSudoku imageGrid;

	FeedHeaderView(Context context) {
		super(context);
		inflateLayout(R.layout.my_community_feed_item);
		setBackgroundColor(UiUtils.getColor(R.color.white));
		int margin = UiUtils.getDimen(R.dimen.normal_spacing);
		setPadding(margin, margin, margin, margin);
		userInfo = (UMUserInfoOfChat) findViewById(R.id.user_info);
		userInfo.setOnUserClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the field at click time, so it opens the creator of whichever feed was
				// bound last.
				MyCommunityUserCenterActivity.open(getContext(), feed.creator, false);
			}
		});
		title = (EmojiTextView) findViewById(R.id.title);
		brief = (EmojiTextView) findViewById(R.id.brief);
		imageGrid = (MyCommunityImageSudoku) findViewById(R.id.image_grid_view);
		// Marks the grid as sitting in this row, so it measures all its rows and this header
		// blocks focus to its children.
		imageGrid.bindParent(this);
		imageGrid.setItemPadding(margin);
		UiUtils.setGone(findViewById(R.id.counts), true);
	}

	void bindFeed(FeedItem feed) {
		this.feed = feed;
		// publishTime goes through Long.parseLong, so it must hold a plain number or the bind
		// throws.
		userInfo.setUserInfo(feed.creator.iconUrl, feed.creator.name, UiUtils.formatTime(Long.parseLong(feed.publishTime)));
		title.setText(feed.customField);
		UiUtils.setGone(title, StringUtils.isEmpty(feed.customField));
		brief.setText(feed.text);
		imageGrid.setImages(feed.getImages());
	}

	/** Lets go of the decoded images when the screen closes. */
	void release() {
		CommunityHelper.clearImageCache();
	}
}
