package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.TopicActionBar.CountIconText;
import com.jalletia.util.TopicActionBar.FavoriteIcon;
import com.jalletia.util.TopicActionBar.LikeIconText;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiTextInputer;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

public class MyCommunityFeedDetailActivity extends MyPageActivity
{
	class DetailView extends MyLinearLayout
	{
		MyCommunityFeedCommentList commentList;
		UMEmojiTextInputer commentInput;

		TopicActionBar actionBar;
		LikeIconText likeButton;
		FavoriteIcon favoriteButton;
		CountIconText commentButton;

		LikeHandler likeHandler;
		FavoriteHandler favoriteHandler;

		FeedHeaderView feedHeader;

		Comment selectedComment = null;
		/**
		 * DetailView reads the activity's feed while it is being built, so onCreate assigns feed
		 * before constructing it.
		 */
		CommunitySDK sdk = CommunityFactory.getCommSDK(getContext());
		public DetailView(Context context)
		{
			super(context);
			inflateLayout(R.layout.my_community_feed_detail);

			commentList = (MyCommunityFeedCommentList) findViewById(R.id.comment_list);
			commentList.setListener(new CommentListenerImpl(this));
			commentInput = (UMEmojiTextInputer) findViewById(R.id.comment_edit_view);
			commentInput.setMaxLength(94);
			commentInput.getEmojiBoard().setOnEmojiSelectedListener(
					new EmojiSelectedListener(this));
			commentInput.setSendListener(new InputSendListener(this));

			actionBar = (TopicActionBar) findViewById(R.id.action_bar);

			likeButton = new LikeIconText(getContext());
			likeButton.bindState(new LikeIconText.LikeState(feed.isLiked, 
					feed.likeCount));
			actionBar.addItem(likeButton, false);

			favoriteButton = new FavoriteIcon(getContext());
			favoriteButton.setFavorite(FavoriteHandler.isFavorite(feed));
			actionBar.addItem(favoriteButton, true);

			commentButton = new CountIconText(getContext());
			commentButton.setCount(feed.commentCount);
			actionBar.addItem(commentButton, false);

			commentButton.setOnClickListener(new CommentButtonClickListener(this));

			likeHandler = new LikeHandler(sdk, getContext(), feed, 
					new LikeStateCallback(this));
			likeButton.setOnClickListener(new LikeClickListener(this));

			favoriteHandler = new FavoriteHandler(sdk, getContext(), feed, 
					new FavoriteStateCallback(this));
			favoriteButton.setOnClickListener(new FavoriteClickListener(this));

			feedHeader = new FeedHeaderView(getContext());
			commentList.addHeaderView(feedHeader);
		}

		/**
		 * The comment list must be bound before reload, because loading uses the sdk and feed set
		 * here.
		 */
		public void bindFeed(FeedItem feed)
		{
			feedHeader.bindFeed(feed);
			commentList.bindFeed(sdk, feed);
			commentList.reload("");
		}

		/**
		 * true shows the comment input and hides the action bar; false does the reverse, closing
		 * the input's emoji board.
		 */
		public void setInputVisible(boolean visible)
		{
			UiUtils.setVisible(actionBar, !visible);
			UiUtils.setVisible(commentInput, visible);
			if (!visible) {
				commentInput.hideEmojiBoard();
			}
		}

		public boolean isInputVisible()
		{
			// This checks the comment input itself, not the action bar.
			return commentInput.getVisibility() == View.VISIBLE;
		}
	}

	DetailView detailView;
	FeedItem feed;
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		feed = intent.getParcelableExtra(UiUtils.getString(R.string.activity_data));
		// The page opens only for a non-null feed for which isFeedVisible returns true. Otherwise
		// it shows a deleted notice and closes.
		if (feed!=null && CommunityHelper.isFeedVisible(feed)) {
			detailView = new DetailView(this);
			detailView.bindFeed(feed);
			setContentView(detailView);
		} else {
			ToastUtils.show(this, UiUtils.getString(R.string.umeng_comm_feed_deleted));
			finish();
		}
	}

	@Override public void finish()
	{
		// Result 1 with the current feed is always returned, even when the page closes at once, so
		// the caller can update its row.
		Bundle bundle = new Bundle();
		bundle.putParcelable(UiUtils.getString(R.string.activity_data), feed);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(1, intent);
		super.finish();
		// detailView is null when onCreate closed early without building it.
		if(detailView!=null) {
			detailView.feedHeader.release();
		}
	}
}
