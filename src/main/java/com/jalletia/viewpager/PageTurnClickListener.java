/*
 * A click turns the pager to the next page. The first click on a pager also shows a toast about
 * swiping, recorded in the pager's swipeTipShown flag.
 */
package com.jalletia.viewpager;

import android.view.View;

import com.jalletia.util.ToastUtils;

class PageTurnClickListener implements View.OnClickListener {

	final MyPageViewPager pager;
	PageTurnClickListener(MyPageViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void onClick(View v) {
		pager.showNext();
		if (!pager.swipeTipShown) {
			pager.swipeTipShown = true;
			ToastUtils.show(pager.getContext(), "手指滑动屏幕能前后翻页哦~");
		}
	}
	
}
