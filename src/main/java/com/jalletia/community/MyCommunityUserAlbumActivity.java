/*
 * Shows every image from one user's albums in a grid, and tapping an image opens a viewer dialog
 * at that image. onCreate reads the user id from the intent, builds an AlbumLoader, starts a
 * reload and makes the loader the content view. Page 0 fetches albums by user id and later pages
 * fetch by next-page URL. Each response's albums are flattened into a shared image list, which
 * feeds both the grid and the viewer. Closing the activity clears the image cache.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.LogTag;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MySquareImageView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.utils.ResFinder;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityUserAlbumActivity extends MyPageActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The extra's key comes from the string resource R.string.id, and userId is null if the
		// extra is absent.
		String userId =  getIntent().getStringExtra(UiUtils.getString(R.string.id));
		AlbumLoader loader = new AlbumLoader(this, CommunityFactory.getCommSDK(this), userId);
		loader.reload("");
		setContentView(loader);
	}
	
	@Override
	public void finish() {
		
		super.finish();
		CommunityHelper.clearImageCache();
	}
	
	class AlbumLoader extends NetworkLoaderView {
		
		CommunitySDK sdk;
		String userId;
		ImageViewerDialog viewer;
		MyCommunityImageSudoku gridView;
		/**
		 * This list is shared by the grid and the viewer, so a grid position is used directly as
		 * an index into it.
		 */
		List<ImageItem> images = new ArrayList<ImageItem>();

		public AlbumLoader(Context context, CommunitySDK sdk,String userId) {
			super(context);
			
			this.sdk = sdk;
			this.userId = userId;
			this.viewer = new ImageViewerDialog(getContext());
			// reset inflates a new grid and stores it in gridView. Only the constructor adds that
			// grid to the container, so a later reset call replaces the field without showing the
			// new grid.
			this.gridView = reset();
			UiUtils.addView(getContainer(), gridView);
		}
		
		private void showViewer(List<ImageItem> images, int position) {
			
			viewer.setImages(images, position);
			viewer.show();
		}
		
		public MyCommunityImageSudoku reset() {
			
			this.gridView = (MyCommunityImageSudoku) UiUtils.inflate(R.layout.my_community_user_album_gridview);
			this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					// The viewer gets the whole accumulated list, not just the latest page.
					showViewer(images, position);
					
				}
			});
			return gridView;
		}
		
		@Override
		public void loadPage(String url, int page) throws Exception {
			
			// The first page ignores url and fetches by userId. Only later pages need the URL.
			if(page == 0) {
				
				sdk.fetchAlbums(userId, new DataHandler());
			}else {
				
				if(url == null) {
					
					UiUtils.log(LogTag.getTag()+" download url is null");
					showError(true, null);
				}else {
					
					sdk.fetchNextPageData(url, AlbumResponse.class, new NextPageHandler());
				}
			}
		}
		
		void handleResponse(boolean loadUp, AlbumResponse response) {
			
			// When the response is reported as failed, an error is shown and the images stay as
			// they were.
			if(CommunityHelper.handleAbsResponse(getContext(), UiUtils.getString(R.string.loaded_failed), response)) {
				
				showError(false, null);
			}else {
				
				// The next-page URL is handed over before the grid is updated with the collected
				// images.
				onPageLoaded(CommunityHelper.getNextPageUrl(response));
				gridView.setImages(collectImages(loadUp, response));
			}
		}
		
		/**
		 * Flattens albums in their response order. For example, albums with 3 and 2 images add 5
		 * entries. The same list object is returned each time.
		 */
		private List<ImageItem> collectImages(boolean reset, AlbumResponse response) {
			
			if(reset) {
				
				images.clear();
			}
			
			for(AlbumItem item : response.result) {
				
				images.addAll(item.images);
			}
			return images;
		}
		
		class AlbumGridView extends MyGridView {
			
			AsyncImageLoader imageLoader = new AsyncImageLoader(R.drawable.umeng_comm_not_found);
			private ImgDisplayOption displayOption = new ImgDisplayOption();

			public AlbumGridView(Context context) {
				super(context);
				
				// After 5000 ms, the grid requests layout and redraws once.
				UiUtils.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						requestLayout();
						invalidate();
					}
				}, 5000L);
				// The same drawable, looked up by name, serves for both the loading image and the
				// failed image.
				this.displayOption.mLoadingResId = ResFinder.getResourceId(ResFinder.ResType.DRAWABLE, "umeng_comm_not_found");
				this.displayOption.mLoadFailedResId = ResFinder.getResourceId(ResFinder.ResType.DRAWABLE, "umeng_comm_not_found");
			}
			
			public void setImages(List<ImageItem> images) {
				
				// The items are copied into an Object list because setItems takes one, and 3 is
				// passed along with it.
				ArrayList<Object> objItems = new ArrayList<Object>();
				objItems.addAll(images);
				super.setItems(objItems, 3);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				showViewer(images, position);
			}

			@Override
			public View getView(int position, View convertView, LayoutInflater inflater) {

				MySquareImageView imageView = null;
				// A fresh square, center-cropped view is created only when there is no view to
				// reuse.
				if(convertView == null) {

					AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
							AbsListView.LayoutParams.MATCH_PARENT);
					imageView = new MySquareImageView(getContext());
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setLayoutParams(params);
				}else {

					imageView = (MySquareImageView) convertView;
				}
				ImageItem image = (ImageItem) getItemAtPosition(position);
				imageLoader.displayImage(imageView, image.thumbnail);
				
				return imageView;
			}
		}
		
		/**
		 * DataHandler answers the first page and replaces the images, while NextPageHandler
		 * appends.
		 */
		class DataHandler extends Listeners.SimpleFetchListener<AlbumResponse> {
			
			@Override
			public void onComplete(AlbumResponse response) {
				
				handleResponse(true, response);
			}
		}
		
		class NextPageHandler extends Listeners.SimpleFetchListener<AlbumResponse> {
			
			@Override
			public void onComplete(AlbumResponse response) {
				
				handleResponse(false, response);
			}
		}
	}
}
