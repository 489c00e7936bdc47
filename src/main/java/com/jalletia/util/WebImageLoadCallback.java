/*
 * Puts a downloaded image into the activity's image view as a bitmap; failures are ignored.
 */
package com.jalletia.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class WebImageLoadCallback implements AsyncImageLoader.ImageLoadListener
{
	final WebImageShowActivity activity;

	WebImageLoadCallback(WebImageShowActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onImageLoaded(String imageUrl, Drawable drawable)
	{
		// A null drawable throws at getBitmap, and a drawable that is not a bitmap throws at the
		// cast.
		BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
		activity.imageView.setImageBitmap(bitmapDrawable.getBitmap());
	}

	@Override
	public void onImageLoadFailed(String imageUrl, Exception e)
	{
	}
}
