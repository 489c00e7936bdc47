package com.jalletia.community;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.R;

import java.util.ArrayList;

/**
 * Full-screen image viewer: swipes through a list of images, starting at a given one; a tap
 * closes it. Mode 1 takes web addresses, any other mode local file paths.
 */
public class CommunityClient extends Dialog {
	int mode = 1;
	ArrayList<String> images = new ArrayList<String>();
	final ViewPager pager;
	final AsyncImageLoader imageLoader = new AsyncImageLoader(R.drawable.umeng_comm_not_found);

	public CommunityClient(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		pager = new ViewPager(context);
		setContentView(pager);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setImages(ArrayList<String> urls, int position) {
		images = urls;
		pager.setAdapter(new ImagePagerAdapter());
		pager.setCurrentItem(position);
	}

	class ImagePagerAdapter extends PagerAdapter {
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
			ImageView view = new ImageView(getContext());
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if (mode == 1) {
				imageLoader.displayImage(view, images.get(position));
			} else {
				view.setImageDrawable(Drawable.createFromPath(images.get(position)));
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			container.addView(view, -1, -1);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
