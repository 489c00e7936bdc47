/*
 * Star image view that tracks a favorite flag; clicks go to a FavoriteClickListener given this
 * view, and setFavorite updates the flag and the star image together.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShouCangView extends ImageView{
	FavoriteListener listener;
	public ShouCangView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public ShouCangView(Context context) {
		super(context);
		init();
	}
	/**
	 * False until setFavorite is called; init sets no image, so none shows before that.
	 */
	boolean favorite = false;
	private void init() {
		setOnClickListener(new FavoriteClickListener(this));
	}
	public void setFavorite(boolean fav){
		favorite = fav;
		setImageResource(fav ? R.drawable.star_yellow : R.drawable.start_black);
	}
	public void setOnFavoriteChangeListener(FavoriteListener listener){
		this.listener = listener;
	}
	public interface FavoriteListener{
		public void onFavoriteChanged(boolean favorite);
	}
}
