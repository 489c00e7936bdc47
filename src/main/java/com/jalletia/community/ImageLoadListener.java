/*
 * Shows a pager page's progress bar while its image loads and hides it when loading completes. On
 * completion the adapter compares the image view's tag with the loaded URI to decide whether the
 * bitmap is still wanted.
 */
package com.jalletia.community;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.jalletia.util.UiUtils;
import com.umeng.comm.core.imageloader.UMImageLoader;
import com.umeng.comm.ui.widgets.ScaleImageView;

class ImageLoadListener implements UMImageLoader.ImageLoadingListener {
  private final ProgressBar progressBar;
  final UMImagePagerAdapter adapter;

  ImageLoadListener(UMImagePagerAdapter adapter, ProgressBar progressBar) {
    this.adapter = adapter;
    this.progressBar = progressBar;
  }

  public void onLoadingStarted(String imageUri, View view) {
    this.progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Failure does nothing, so the progress bar stays visible; only onLoadingComplete hides it.
   */
  public void onLoadingFailed(String imageUri, View view) {
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A null view leaves no tag to check, so only the progress bar is hidden.
    if (view == null) {
      this.progressBar.setVisibility(View.GONE);
    } else {
      // The cast assumes that every non-null view passed here is a ScaleImageView.
      ScaleImageView imageView = (ScaleImageView) view;

      // A stale load (the view has since been given another image) is recycled.
      if (!this.adapter.checkImageTag(imageView.getTag(), imageUri) && loadedImage != null) {
        UiUtils.recycleBitmap(loadedImage);
      }

      this.progressBar.setVisibility(View.GONE);
    }
  }
}
