/*
 * Saves the loaded wallpaper bitmap as a JPEG in the image's save path, then shows the folder in a
 * toast. A click before the bitmap has loaded does nothing.
 */
package com.jalletia.util;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener
{
	final WallpaperInfoActivity.WallpaperView wallpaperView;
	SaveImageClickListener(WallpaperInfoActivity.WallpaperView wallpaperView)
	{
		this.wallpaperView = wallpaperView;
	}
	
	@Override
	public void onClick(View view)
	{
		if(wallpaperView.bitmap != null)
		{
		    try
		    {
		    	// The file name is the text after the last '/' of the URL, cut at the '.' by
		    	// substringBefore, plus .jpeg. Any failure is only printed.
		    	String[] segments = wallpaperView.imageInfo.url.split("/");
		    	String fileName = segments[segments.length - 1];
		    	
		    	fileName = StringUtils.substringBefore(fileName, ".");
		    	
            	BitmapUtils.saveBitmap(wallpaperView.imageInfo.savePath, fileName + ".jpeg", wallpaperView.bitmap);
            	
            	ToastUtils.show(wallpaperView.getContext(), "图片已保存到目录：\n" + "SD卡/" + wallpaperView.imageInfo.savePath.replace("/mnt/sdcard/", ""));
		    }
		    catch(Exception e)
		    {
		    	e.printStackTrace();
		    }
		}
	}
	
}
