package com.jalletia.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class WallpaperLoadCallback implements AsyncImageLoader.ImageLoadListener
{
	final WallpaperInfoActivity.WallpaperView info;

	WallpaperLoadCallback(WallpaperInfoActivity.WallpaperView info)
	{
		this.info = info;
	}
	
	@Override
	public void onImageLoaded(String imageUrl, Drawable drawable)
	{
		// A null drawable leaves the progress and hint views showing.
		if(drawable != null)
    	{
    		info.imageView.setBackgroundDrawable(drawable);
    		// Assumes the loader returned a BitmapDrawable.
    		info.bitmap = ((BitmapDrawable)drawable).getBitmap();

    		UiUtils.setVisible(info.progressView, false);
    		UiUtils.setVisible(info.hintView, false);
    	}
	}

	@Override
	public void onImageLoadFailed(String imageUrl, Exception e)
	{
	}
}
