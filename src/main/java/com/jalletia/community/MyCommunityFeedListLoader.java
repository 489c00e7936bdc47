/*
 * Loads community feeds a page at a time through the community SDK and shows them in a list that
 * supports pull-to-refresh and load-more, leaving feed clicks to a subclass through onFeedClicked.
 * load stores the find type and query and calls reload, which drives loadPage. On page 0, loadPage
 * picks an SDK call by find type, and on later pages it fetches from the next-page URL. Every
 * handler funnels into handleResponse, which replaces the list for a first page and appends for
 * later ones, then passes the next-page URL to onPageLoaded. The nested list and item views share
 * this loader's sdk and query, and deleting a feed reloads with that query.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.LogTag;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UMUserInfoOfChat;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.imageloader.UMImageLoader;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;

public abstract class MyCommunityFeedListLoader extends NetworkLoaderView {
	
	protected UMImageLoader imageLoader = ImageLoaderManager.getInstance().getCurrentSDK();
	CommunitySDK sdk;
	FeedListView feedList;
	/**
	 * findType and query are set only by load. A refresh and a feed deletion reuse them, so both
	 * repeat the last search. loadPage switches on findType, so load must run before a first page
	 * with a non-null url is fetched.
	 */
	FeedFindType findType;
	String query;
	
	public MyCommunityFeedListLoader(Context context) {
		super(context);
		this.sdk = CommunityFactory.getCommSDK(getContext());
		this.feedList = new FeedListView(getContext());
		UiUtils.addView(getContainer(), feedList);
		feedList.setRefreshListener(new MyListView.RefreshListener() {
			
			@Override
			public void onRefresh() {
				// The image cache is cleared before the first page is fetched again.
				reset();
				reload(query);
			}
		});
		feedList.setLoadListener(new MyListView.LoadListener() {
			
			@Override
			public void onLoad() {
				// Loads the page after the last one through its stored next-page address.
				loadMore();
			}
		});
	}
	
	public void onViewChanged(View view, int width, int height) {
		
		// Adds the given view to the list as a header at the given width and height.
		feedList.addHeaderViewWithSize(view, width, height);
	}
	
	public void load(FeedFindType findType, String query) {
		
		this.findType = findType;
		this.query = query;
		reload(query);
	}
	
	public void updateFeed(FeedItem feed, int position) {
		
		feedList.updateItem(feed, position);
	}
	
	public abstract void onFeedClicked(int position, FeedItem feed);
	
	@Override
	public void loadPage(String url, int page) {
		
		// With no URL, an error is shown and no request is sent, whatever the page number.
		if(url == null) {
			
			UiUtils.log(LogTag.getTag()+" download url is null");
			showError(true, null);
		}else if(page == 0) {
			
			switch (findType) {
			case SEARCH:
				sdk.searchFeed(url, new SearchHandler());
				break;
			case FETCH:
				sdk.fetchTopicFeed(url, new FetchHandler());
				break;
			// Favourites are fetched without the URL. Only its null check above applies.
			case FAVOURITE:
				sdk.fetchFavoritesFeed(new FavouriteHandler());
				break;
			case TIME_LINE:
				sdk.fetchUserTimeLine(url, new TimelineHandler());
				break;

			default:
				break;
			}
		}else {
			
			// Later pages all go through the generic next-page fetch. DataHandler passes loadUp
			// false, so the results are appended.
			sdk.fetchNextPageData(url, FeedsResponse.class, new DataHandler());
		}
	}
	
	void handleResponse(boolean loadUp, FeedsResponse response) {
		
		// Ends a pull-to-refresh, so the next pull refreshes again.
		feedList.setRefreshing(false);
		// A null response shows an error. When handleAbsResponse reports a failed response, a
		// different error is shown and the list is left unchanged.
		if(response == null) {
			
			showError(true, null);
		}else if(CommunityHelper.handleAbsResponse(getContext(), UiUtils.getString(R.string.loaded_failed), response)) {
			
			showError(false, null);
		}else {
			
			feedList.addResponse(loadUp, response);
			
			String nextPageUrl = null;
			// An empty page passes null rather than response.nextPageUrl to onPageLoaded, even
			// when the server sent a URL.
			if(!CommonUtils.isListEmpty(response.result)) {
				
				nextPageUrl = response.nextPageUrl;
			}
			onPageLoaded(nextPageUrl);
		}
	}
	
	void reset() {
		
		CommunityHelper.clearImageCache();
	}
	
	public enum FeedFindType {
		
		SEARCH, FETCH, TIME_LINE, FAVOURITE
	};
	
	class FeedListView extends MyListView {
		
		/**
		 * Read once in initView from admin mode. Every item view created afterwards checks it to
		 * decide whether to wire up a delete button.
		 */
		boolean canDelete = false;
		/**
		 * The list that backs the view. It collects feeds across pages until a first-page response
		 * clears it.
		 */
		ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();

		public FeedListView(Context context) {
			super(context);
			initView();
		}
		
		private void initView() {
			
			setDividerHeight(UiUtils.getDimen(R.dimen.dp7));
			canDelete = UiUtils.isAdminMode();
		}
		
		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			
			onFeedClicked(position, (FeedItem) getItem(position));
		}

		@Override
		public View getItemView(int position, View view, LayoutInflater inflater) {
			
			FeedItemView itemView = null;
			if(view == null) {
				
				itemView = new FeedItemView(getContext());
			}else {
				
				itemView = (FeedItemView) view;
			}
			
			// Every 40th row clears the image cache, for example at positions 0, 40 and 80.
			if(position%40 == 0) {
				
				CommunityHelper.clearImageCache();
			}
			itemView.bind((FeedItem) getItem(position));
			
			return itemView;
		}
		
		public void addResponse(boolean loadUp, FeedsResponse response) {
			
			if(loadUp) {
				
				// A first-page or refresh response replaces the whole list instead of appending to
				// it.
				feeds.clear();
			}
			
			feeds.addAll(response.result);
			setItems(feeds);
		}
		
		public void updateItem(FeedItem feed, int position) {
			
			// Out-of-range positions are ignored. For example, with 5 items only positions 0 to 4
			// are accepted.
			if(feed == null || position < 0 || position > getCount()-1) {
				
				return;
			}
			
			ArrayList<Object> items = getItems();
			// Inserting at position pushes the old item to position+1, and removing that index
			// then replaces the item in place.
			items.add(position, feed);
			items.remove(position+1);
			notifyDataChanged();
		}
		
		/**
		 * Precondition: feeds must not be empty, because get(-1) would throw.
		 */
		FeedItem getLastFeed() {
			
			return feeds.get(feeds.size()-1);
		}
		
		class FeedItemView extends MyLinearLayout {
			
			/**
			 * Holds the feed last bound to this view. The click listeners read it at click time,
			 * so a recycled view acts on its current feed.
			 */
			FeedItem feed;
			TextView commentCount;
			TextView likeCount;
			ImageView likeIcon;
			EmojiTextView title;
			EmojiTextView brief;
			MyCommunityImageSudoku imageGrid;
			UMUserInfoOfChat userInfo;
			ImageView deleteBtn;

			public FeedItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_feed_item);
				
				setBackgroundColor(UiUtils.getColor(R.color.white));
				int margin = UiUtils.getDimen(R.dimen.normal_spacing);
				setPadding(margin, margin, margin, margin);
				
				userInfo = (UMUserInfoOfChat) findViewById(R.id.user_info);
				userInfo.setOnUserClickListener(new UserInfoClickListener() {
					
					@Override
					public void onClick(View view) {
						
						MyCommunityUserCenterActivity.open(getContext(), feed.creator, false);
					}
				});
				title = (EmojiTextView) findViewById(R.id.title);
				brief = (EmojiTextView) findViewById(R.id.brief);
				likeCount = (TextView) findViewById(R.id.like_count);
				likeIcon = (ImageView) findViewById(R.id.like_icon);
				
				commentCount = (TextView) findViewById(R.id.comment_count);
				// Without delete rights, deleteBtn is never looked up and stays null.
				if(canDelete) {
					
					deleteBtn = (ImageView) findViewById(R.id.delete_btn);
					UiUtils.setGone(deleteBtn, false);
					deleteBtn.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							// A failure also shows a toast with the result code's name. onComplete
							// reloads the current query whatever the outcome.
							sdk.deleteFeed(feed.id, new DeleteHandler() {
								
								@Override
								public void onSuccess() {
									
								}
								
								@Override
								public void onFailed(ResultCode code) {
									
									UiUtils.showToast("删除失败,"+code.getName());
								}
								
								@Override
								public void onComplete(ResultCode code) {
									
									reload(query);
								}
							});
						}
					});
				}
				
				imageGrid = (MyCommunityImageSudoku) findViewById(R.id.image_grid_view);
				imageGrid.bindParent(this);
				imageGrid.setItemPadding(margin);
			}
			
			public void bind(FeedItem feed) {
				
				this.feed = feed;
				// creator must be non-null, and publishTime must parse as a long, or bind throws.
				userInfo.setUserInfo(this.feed.creator.iconUrl, this.feed.creator.name, UiUtils.formatTime(Long.parseLong(this.feed.publishTime)));
				title.setText(this.feed.customField);
				// The title is hidden when customField is empty.
				UiUtils.setGone(title, StringUtils.isEmpty(this.feed.customField));
				brief.setText(this.feed.text);
				likeCount.setText(String.valueOf(this.feed.likeCount));
				commentCount.setText(String.valueOf(this.feed.commentCount));
				imageGrid.setImages(this.feed.getImages());
				likeIcon.setBackgroundResource(this.feed.isLiked ? R.drawable.like : R.drawable.unlike);
			}
		}
	}
	
	/**
	 * Handles first-page responses. The search, timeline and favourite handlers add nothing to it,
	 * so all of them replace the list, while DataHandler overrides it to append.
	 */
	class FetchHandler extends Listeners.SimpleFetchListener<FeedsResponse> {
		
		@Override
		public void onComplete(FeedsResponse response) {
			
			handleResponse(true, response);
		}
	}
	class SearchHandler extends FetchHandler { }
	class TimelineHandler extends FetchHandler { }
	class FavouriteHandler extends FetchHandler { }
	class DataHandler extends FetchHandler {
		
		@Override
		public void onComplete(FeedsResponse response) {
			
			handleResponse(false, response);
		}
	}
}
