/*
 * Pager that turns each BatmanData in its list into a page. Each page is a BatmanInfoView bound to
 * the data, wrapped in a MyCommentView whose comments are keyed by the name and image key. The
 * name serves as the page title.
 */
package com.jalletia.qmtj.batman;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.model.CommentData;
import com.jalletia.qmtj.batman.BatmanAboutActivity.BatmanData;
import com.jalletia.qmtj.batman.BatmanAboutActivity.BatmanInfoView;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;

public class BatmanViewPager extends MyPageViewPager {
	public BatmanViewPager(Context context) {
		super(context);
	}

	@Override
	public View createPageView(Object arg) {
		// Pages come from BatmanListLoader, so every element is a BatmanData; any other type would
		// fail this cast.
		BatmanData data = (BatmanData) arg;
		BatmanInfoView infoView = new BatmanInfoView(getContext());
		infoView.bindData(data);
        MyCommentView myCommentView = new MyCommentView(getContext());
        myCommentView.addScrollableView(infoView);
        CommentData commentData = new CommentData(data.name, data.getImageKey());
        myCommentView.showComment(commentData);
        return myCommentView;
	}

	@Override
	public String getPageTitle(Object object) {
		return ((BatmanData) object).name;
	}
}
