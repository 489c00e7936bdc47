/*
 * Shows a downloaded wallpaper and keeps its bitmap for the save and set-wallpaper clicks, then
 * hides the progress and hint views. Failures and null drawables leave the view unchanged.
 */
package com.jalletia.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class WallpaperLoadCallback implements AsyncImageLoader.ImageLoadListener
{
	final WallpaperInfoActivity.WallpaperView wallpaperView;

	WallpaperLoadCallback(WallpaperInfoActivity.WallpaperView wallpaperView)
	{
		this.wallpaperView = wallpaperView;
	}
	
	@Override
	public void onImageLoaded(String imageUrl, Drawable drawable)
	{
		if(drawable != null)
    	{
    		wallpaperView.imageView.setBackgroundDrawable(drawable);
    		// The cast assumes a BitmapDrawable; any other drawable type throws here.
    		wallpaperView.bitmap = ((BitmapDrawable)drawable).getBitmap();

    		UiUtils.setVisible(wallpaperView.progressView, false);
    		UiUtils.setVisible(wallpaperView.hintView, false);
    	}
	}

	@Override
	public void onImageLoadFailed(String imageUrl, Exception e)
	{
	}
}
