package com.jalletia.community;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.util.LogTag;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UMUserInfoOfChat;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityFeedCommentList extends NetworkLoaderView
{

	CommunitySDK sdk;
	/**
	 * Both constructors call reset() so the list view and admin flag exist before any use.
	 */
	public MyCommunityFeedCommentList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		reset();
	}

	public MyCommunityFeedCommentList(Context context)
	{
		super(context);
		reset();
	}

	CommentListView commentListView;
	/**
	 * canDelete is read from the admin state here. Item views read it when they are built, so it
	 * must be set before any item exists.
	 */
	private void reset()
	{
		canDelete = UiUtils.isAdmin();
		commentListView = new CommentListView(getContext());
		UiUtils.attachListView(getContainer(), commentListView);
		commentListView.setOnScrollListener(new ScrollListener(this));
	}

	public static interface CommentListener
	{
		void onReplyClick(Comment comment);
		void onCommentClick(int position, Comment comment);
		boolean onTouchIntercept(MotionEvent event);
		void onScrollChanged(boolean isScrollUp);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// If the listener claims the event, this view returns false and does not intercept,
		// leaving the event to its children. Without a listener the default handling applies.
		if (listener==null || !listener.onTouchIntercept(ev)) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	CommentListener listener=null;
	public void setListener(CommentListener listener) {
		this.listener = listener;
	}

	public void addHeaderView(View headerView)
	{
		commentListView.addHeaderView(headerView);
	}

	class CommentListView extends MyListView
	{
		class CommentItemView extends MyLinearLayout
		{
			UMUserInfoOfChat userInfoView;
			EmojiTextView replyView, contentView;
			ImageView replyButton, deleteButton;
			Comment comment = null;

			public CommentItemView(Context context)
			{
				super(context);
				inflateLayout(R.layout.my_community_feed_comment_item);
				int padding = UiUtils.getDimensionPixel(R.dimen.dp10);
				setPadding(padding, padding, padding, padding);

				userInfoView = (UMUserInfoOfChat) findViewById(R.id.user_info);
				userInfoView.setOnUserClickListener(new UserInfoClickListener(this));

				replyView = (EmojiTextView) findViewById(R.id.reply);
				contentView = (EmojiTextView)findViewById(R.id.content);
				replyButton = (ImageView) findViewById(R.id.reply_btn);

				replyButton.setOnClickListener(new ReplyClickListener(this));

				// deleteButton stays null when the user is not an admin; only the admin path looks
				// it up.
				if (canDelete) {
					deleteButton = (ImageView) findViewById(R.id.delete_btn);
					UiUtils.setVisible(deleteButton, true);
					deleteButton.setOnClickListener(new DeleteClickListener(this));
				}
			}

			/**
			 * Every field is rewritten here because recycled views arrive holding another
			 * comment's state.
			 */
			public void bind(Comment comment)
			{
				this.comment = comment;
				long ms = UiUtils.parseTime(comment.createTime);
				// A time that fails to parse (0 or less) is shown as the raw createTime string.
				String time = (ms>0) ? UiUtils.formatTime(ms) : comment.createTime;
				userInfoView.setUserInfo(this.comment.creator.iconUrl, comment.creator.name, time);

				if (this.comment.replyUser==null || StringUtils.isEmpty(this.comment.replyUser.id)) {
					UiUtils.setVisible(replyView, false);
					contentView.setText(comment.text);
				} else {
					UiUtils.setVisible(replyView, true);
					// A reply comment stores both parts in one text plus customField. The leading
					// part is the content; the trailing part follows the reply user's name in
					// brown.
					CommunityHelper.ContentSplitter splitter = CommunityHelper.ContentSplitter.restoreContent(comment.text, comment.customField);
					contentView.setText(splitter.leading);
					String result = String.format("<font color=\"#663300\">%s："+
							"</font>%s", this.comment.replyUser.name, splitter.trailing);
					replyView.setText(Html.fromHtml(result));
				}
			}
		}

		ArrayList<Comment> commentList;

		public CommentListView(Context context)
		{
			super(context);
			commentList = new ArrayList<Comment>();
		}

		/**
		 * shouldCleanup true replaces the list (first page); false appends the next page.
		 */
		public void setComments(boolean shouldCleanup, List<Comment> comments)
		{
			if (shouldCleanup) {
				commentList.clear();
			}
			commentList.addAll(comments);
			setItems(commentList);
		}

		@Override public void onItemClicked(AdapterView<?> parent, View view, int position, long id)
		{
			if (listener != null)
			{
				Comment comment = (Comment) getItem(position);
				listener.onCommentClick(position, comment);
			}
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater)
		{
			CommentItemView view = null;
			if (convertView == null)
			{
				view = new CommentItemView(getContext());
			} else
			{
				view = (CommentItemView) convertView;
			}
			Comment comment = (Comment) getItem(position);
			view.bind(comment);
			return view;
		}
	}

	FeedItem feed;
	CommentPoster commentPoster = null;
	/**
	 * Must run before loadPage or postComment: both use sdk, feed and the poster created here,
	 * which is null until then.
	 */
	public void bindFeed(CommunitySDK sdk, FeedItem feed)
	{
		this.sdk = sdk;
		this.feed = feed;
		commentPoster = new CommentPoster(sdk, getContext(), feed, new CommentPostCallback(this));
	}

	public void postComment(String content, String quotedText, CommUser replyUser, String replyCommentId)
	{
		showLoading();
		commentPoster.send(content, quotedText, replyUser, replyCommentId);
	}

	/**
	 * Offset 0 fetches the first page by feed id. Later pages need the next-page URL from the
	 * previous response; a null URL shows an error instead.
	 */
	@Override public void loadPage(String url, int offset)
	{
		if (offset==0) {
			sdk.fetchFeedComments(feed.id, new FeedCommentsCallback(this));
		} else {
			if (url == null) {
				UiUtils.logInfo(String.valueOf(LogTag.getTag()) + " download url is null");
				showError(true, null);
			} else {
				sdk.fetchNextPageData(url, CommentResponse.class, new NextPageCallback(this));
			}
		}
	}

	boolean needsScrollToTop = false;
	void onCommentsLoaded(boolean shouldCleanup, CommentResponse response) {
		// handleAbsResponse returns true on failure, which shows the error state.
		if (CommunityHelper.handleAbsResponse(getContext(), 
				UiUtils.getString(R.string.loaded_failed), response)) {
			showError(false, null);
		} else {
			String nextPageUrl = CommunityHelper.getNextPageUrl(response);
			// The next-page URL is handed on before the items are added, so paging keeps going
			// from this response.
			onPageLoaded(nextPageUrl);
			commentListView.setComments(shouldCleanup, response.result);
			if (needsScrollToTop) {
				// Position 0 is the header view, so 1 is the first comment. The flag is one-shot
				// and is cleared after use.
				commentListView.setSelection(1);
				needsScrollToTop = false;
			}
		}
	}

	boolean canDelete = false;
}
