/*
 * Horizontal bar that splits its width equally between action items, wrapping image items in a
 * centered box of fixed icon size. Nested classes provide a comment count, a like toggle with its
 * count, and a favorite icon, all sharing the bar's static text color and size.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TopicActionBar extends MyLinearLayout{
	/**
	 * Resolved once when the class is first loaded and shared by the nested classes.
	 */
	public static final int iconSize = UiUtils.dimenPx(R.dimen.dp22);
	public static final int textColor = UiUtils.colorOf(R.color.font_black_3);
	public static final int textSize = UiUtils.dimenPx(R.dimen.sp15);
	private void setup(){
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.white_border_gray);
		setGravity(Gravity.CENTER);
	}
	public TopicActionBar(Context context) {
		super(context);
		setup();
	}
	public TopicActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}
	public void addItem(View item, boolean isImage){
		addItemAt(item, -1, isImage);
	}
	public void addItemAt(View item, int index, boolean isImage){
		// Zero width with weight 1 gives each item an equal share of the bar.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.weight = 1;
		View v = item;
		if(isImage){
			LinearLayout wrapper = new LinearLayout(getContext());
			wrapper.setOrientation(LinearLayout.VERTICAL);
			wrapper.setGravity(Gravity.CENTER);
			wrapper.addView(item, iconSize, iconSize);
			v = wrapper;
		}
		// An index of -1 or less appends the item at the end.
		if(index > -1)
			addView(v, index, param);
		else
			addView(v, param);
	}
	public static class CountIconText extends IconText{
		public CountIconText(Context context) {
			super(context);
			setIconBackground(R.drawable.cmt_icon);
			setTitleColor(TopicActionBar.textColor);
			setTitleSize(TopicActionBar.textSize);
		}
		public void setCount(int count){
			// Negative counts are shown as 0.
			super.setText(String.valueOf(Math.max(count, 0)));
		}
		public int getCount() {
			// Parses the displayed text, so it must hold an integer as written by setCount.
			return Integer.parseInt(getText());
		}
	}
	public static class LikeIconText extends IconText{
		public static class LikeState{
			boolean liked;
			int count;
			public LikeState(boolean liked, int count) {
				this.liked = liked;
				this.count = count;
			}
		}
		public LikeIconText(Context context) {
			super(context);
			setTitleColor(TopicActionBar.textColor);
			setTitleSize(TopicActionBar.textSize);
		}
		public void bindState(LikeState state){
			setIconBackground(state.liked ? R.drawable.like : R.drawable.unlike);
			super.setText(String.valueOf(Math.max(state.count, 0)));
		}
	}
	public static class FavoriteIcon extends ImageView{
		public FavoriteIcon(Context context) {
			super(context);
		}
		public void setFavorite(boolean favorite) {
			// Sets the background rather than the image source.
			setBackgroundResource(favorite ? R.drawable.umeng_comm_favorites_pressed : R.drawable.umeng_comm_favorites_normal);
		}
	}
}
