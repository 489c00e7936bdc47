/*
 * Shows one app's detail page. onCreate reads an AppDetailLink.Data from the intent and hands its
 * url to a DetailPageLoader, a UrlPageLoadder whose page view is a DetailInfoView. The loader
 * calls fetchData to parse the page with the Baidu parser, including the description and
 * screenshots. It then calls loadContent to fill the header, description text, screenshot strip
 * and bottom download button. finish clears the community image cache when the page closes.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.UrlImageViewerDialog;
import com.jalletia.community.CommunityHelper;
import com.jalletia.util.AppMainInfoView.AppInfo;

public class AppDetailInfoActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideOptionsMenu();

		// The starter must put an AppDetailLink.Data under this key; the next line reads its url
		// directly.
		AppDetailLink.Data activityData = (AppDetailLink.Data) getIntent().getSerializableExtra(
				UiUtils.getString(R.string.activity_data));

		DetailPageLoader loader = new DetailPageLoader(this);
		loader.loadUrl(activityData.url);
		setContentView(loader);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so cached images are dropped each time this page closes.
		CommunityHelper.clearImageCache();
	}

	class DetailPageLoader extends UrlPageLoadder {

		public DetailPageLoader(Context context) {
			super(context);
			setPageView(new DetailInfoView(getContext()));
		}
	}

	class DetailInfoView extends MyLinearLayout implements UrlPageLoadder.PageView {

		AppMainInfoView infoView;
		TextView infoText;
		LinearLayout screenShotContainer;
		BtnAdd downloadButton;

		UrlImageViewerDialog imageViewer;

		AsyncImageLoader imageLoader = new AsyncImageLoader(
				R.drawable.umeng_comm_not_found);

		public DetailInfoView(Context context) {
			super(context);
			inflateLayout(R.layout.app_detail_info_view);
			imageViewer = new UrlImageViewerDialog(getContext());

			infoView = (AppMainInfoView) findViewById(R.id.main_info);
			// Makes the header's own download icon visible on this page.
			infoView.showDownloadButton();

			infoText = (TextView) findViewById(R.id.info);

			screenShotContainer = (LinearLayout) findViewById(R.id.screen_shot_img_container);

			downloadButton = (BtnAdd)findViewById(R.id.download_btn);
			downloadButton.setIconResource(R.drawable.download);
			downloadButton.setLabel("下载");
		}

		@Override
		public Object fetchData(String url, int page) throws Exception {

			// needDetailed is true so the description and screenshot URLs are filled; page is not
			// used.
			return AppInfo.parseBaiduPage(url, true);
		}

		@Override
		public boolean hasHtmlContent() {
			return false;
		}

		@Override
		public boolean initSettings() {
			return true;
		}

		@Override
		public boolean loadContent(Object data) {
			// Null data reports failure to the loader without touching any view.
			if (data == null) {
				return false;
			}

			AppInfo info = (AppInfo) data;
			infoView.bind(imageLoader, info);
			infoText.setText(info.description);

			// Clears earlier thumbnails so a reload does not append duplicates.
			screenShotContainer.removeAllViews();
			int screen_shot_height = UiUtils.getDimension(R.dimen.dp300);
			int spacing = UiUtils.getDimension(R.dimen.normal_spacing);
			// Each thumbnail is dp300 tall and 309/550 as wide; e.g. a height of 600 px gives
			// 600*309/550 = 337 px, with integer division rounding down.
			LayoutParams params = new LayoutParams(
					screen_shot_height * 309 / 550, screen_shot_height);
			params.setMargins(spacing, spacing, spacing, spacing);
			for (int i = 0; i < info.screenshots.size(); ++i) {
				String url = info.screenshots.get(i);

				ImageView screen_shot_img = new ImageView(getContext());
				imageLoader.displayImage(screen_shot_img, url);
				// The listener gets index i, so it knows which screenshot of info was tapped.
				screen_shot_img.setOnClickListener(new ScreenShotClickListener(this, info, i));
				screenShotContainer.addView(screen_shot_img, params);
			}
			
			// The bottom button gets the same kind of listener as the header's download icon, tied
			// to the same info.
			downloadButton.setOnClickListener(new AppDownloadClickListener(infoView, info));

			return true;
		}

	}
}
