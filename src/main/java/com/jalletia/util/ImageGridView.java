/*
 * A grid of image thumbnails where tapping one opens a full-size viewer at that position. setData
 * must receive ImageInfo items. It keeps the superclass data and rebuilds a parallel list of their
 * URLs, so a click position indexes straight into that list for the viewer. Item views are reused
 * when the grid supplies one, and each is bound to its item's URL. ImageGroup collects ImageInfo
 * entries that share one save path.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.community.UrlImageViewerDialog;
import com.jalletia.community.CommunityHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageGridView extends MyGridView
{
	ArrayList<String> imageUrls = new ArrayList<String>();
	
	UrlImageViewerDialog dialog;
	
	public ImageGridView(Context context)
	{
		super(context);
		
		// One dialog is created per grid and reused for every click.
		dialog = new UrlImageViewerDialog(getContext());
        dialog.setMode(1);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		
		dialog.setImages(imageUrls, position);
		dialog.show();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setData(ArrayList<? extends Object> datas, int changeIndex)
	{
		super.setData(datas, changeIndex);

	    imageUrls.clear();

	    // Unchecked cast: any element that is not an ImageInfo throws ClassCastException inside
	    // the loop, after super.setData has already run and imageUrls was cleared.
	    ArrayList<ImageInfo> imageDatas = (ArrayList<ImageInfo>)datas;
	    
	    for(ImageInfo image : imageDatas)
	    {
	    	imageUrls.add(image.url);
	    }
	}
	
	@Override
	public View getItemView(int position, View view, LayoutInflater inflater)
    {
        ImageItemView itemView;
        
		if (view == null)
        {
			// A recycled view must be an ImageItemView, or the cast below fails.
			itemView = new ImageItemView(getContext());
        }
		else
			itemView = (ImageItemView)view;

        itemView.bindItem((ImageInfo)getItemAtPosition(position));

        return itemView;
    }

    /**
     * Clears only the community image cache; the grid's own data stays as it is.
     */
    public void refresh()
    {
        CommunityHelper.clearImageCache();
    }

    public static class ImageGroup implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		String path;
		ArrayList<ImageInfo> items = new ArrayList<ImageInfo>();
		
		public ImageGroup(String path)
		{
			this.path = path;
		}	
		
		public void addItem(String title, String url)
		{
			items.add(new ImageInfo(title, url, path));
		}
	}
	
	public static class ImageInfo implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		String title;
		String url;
		String savePath;
		
		public ImageInfo(String title, String url, String savePath)
		{
			this.title = title;
			this.url = url;
			this.savePath = savePath;
		}
	}
	
	class ImageItemView extends MyLinearLayout
	{
		UMRectangleImageView image;
		
		public ImageItemView(Context context)
		{
			super(context);
			
			setContentLayout(R.layout.wallpapaer_item);
			
			image = (UMRectangleImageView)findViewById(R.id.icon);
			image.setDefaultImage(R.drawable.umeng_comm_not_found);
			image.setRatio(1.5f);
		}

		public void bindItem(ImageInfo data)
		{
			image.setImageUrl(data.url);
		}
	}
}
