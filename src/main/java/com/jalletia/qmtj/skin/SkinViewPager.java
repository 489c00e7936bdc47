/*
 * Pager that builds one page per SkinData: a bound SkinInfoView inside a MyCommentView whose
 * comments are keyed by name and image key, with the name as the title.
 */
package com.jalletia.qmtj.skin;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.model.CommentData;
import com.jalletia.qmtj.skin.SkinAboutActivity.SkinData;
import com.jalletia.qmtj.skin.SkinAboutActivity.SkinInfoView;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;

public class SkinViewPager extends MyPageViewPager {
	public SkinViewPager(Context context) {
		super(context);
	}

	@Override
	public View createPageView(Object arg) {
		// Elements come from SkinListLoader, so each one is a SkinData.
		SkinData data = (SkinData) arg;
		SkinInfoView infoView = new SkinInfoView(getContext());
		infoView.bindData(data);
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.addScrollableView(infoView);
		CommentData commentData = new CommentData(data.name, data.getImageKey());
		commentView.showComment(commentData);
		return commentView;
	}

	@Override
	public String getPageTitle(Object object) {
		return ((SkinData) object).name;
	}
}
