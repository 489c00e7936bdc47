/*
 * Builds each viewer page as a frame holding a ScaleImageView with a centred progress bar over it.
 * The original image is loaded when its url is non-empty, else the thumbnail, and a not-found
 * drawable shows on failure. The load listener gets this adapter and the page's progress bar.
 * Pages are their own keys, so isViewFromObject compares identity and destroyItem removes the
 * page.
 */
package com.jalletia.community;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.widgets.ScaleImageView;

import java.util.List;

/**
 * Pages of the image viewer, each an image with a progress bar while it loads.
 */
class UMImagePagerAdapter extends PagerAdapter {
	final List<ImageItem> images;
	final ImgDisplayOption option = new ImgDisplayOption();

	UMImagePagerAdapter(List<ImageItem> images) {
		this.images = images;
		// Looked up by name through ResFinder, so the SDK's not-found drawable shows when loading
		// fails.
		option.mLoadFailedResId = ResFinder.getResourceId(ResFinder.ResType.DRAWABLE, "umeng_comm_not_found");
	}

	/**
	 * True when the view still wants this image; false when it has since been given another.
	 */
	boolean checkImageTag(Object tag, String uri) {
		// A null or different tag gives false, since equals is called on uri.
		return uri.equals(tag);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		FrameLayout page = new FrameLayout(container.getContext());
		ScaleImageView imageView = new ScaleImageView(container.getContext());
		ProgressBar progressBar = new ProgressBar(container.getContext());
		page.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		page.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The page is added to the container before it is returned, as PagerAdapter expects of
		// instantiateItem.
		container.addView(page);
		ImageItem image = images.get(position);
		String uri = image.originImageUrl.length() > 0 ? image.originImageUrl : image.thumbnail;
		ImageLoaderManager.getInstance().getCurrentSDK().displayImage(uri, imageView, option,
				new ImageLoadListener(this, progressBar));
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
