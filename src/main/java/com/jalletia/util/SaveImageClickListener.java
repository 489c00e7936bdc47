package com.jalletia.util;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener
{
	final WallpaperInfoActivity.WallpaperView info;
	SaveImageClickListener(WallpaperInfoActivity.WallpaperView info)
	{
		this.info = info;
	}
	
	@Override
	public void onClick(View view)
	{
		// Nothing is saved before the image has loaded.
		if(info.bitmap != null)
		{
		    try
		    {
		    	// The file name comes from the last URL path segment; for "a/b/pic.png" that
		    	// segment is "pic.png".
		    	String[] segments = info.imageInfo.url.split("/");
		    	String fileName = segments[segments.length - 1];
		    	
		    	fileName = StringUtils.substringBefore(fileName, ".");
		    	
            	BitmapUtils.saveBitmap(info.imageInfo.savePath, fileName + ".jpeg", info.bitmap);
            	
            	ToastUtils.show(info.getContext(), "图片已保存到目录：\n" + "SD卡/" + info.imageInfo.savePath.replace("/mnt/sdcard/", ""));
		    }
		    catch(Exception e)
		    {
		    	// Failures are only printed; no toast is shown.
		    	e.printStackTrace();
		    }
		}
	}
	
}
