/*
 * A full-screen, title-less dialog whose whole content is a MyPage. The page's back button is
 * wired to a listener that receives this dialog, and callers set the title and add content views
 * through the page.
 */
package com.jalletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.utils.ResFinder;

/**
 * 自己实现的页面跳转
 */
public class PageDialog extends Dialog {

	MyPage page;

	public PageDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		page = new MyPage(context);
		page.backButton.setOnClickListener(new PageBackClickListener(this));
		page.setBackgroundColor(UiUtils.getColor(R.color.font_biao_ti2));
		this.setContentView(page);
		
		// The window animation style is looked up by name through ResFinder.
		getWindow().setWindowAnimations(ResFinder.getStyle("umeng_comm_image_browser"));
	}

	public void setPageTitle(String title) {
		page.setTitle(title);
	}

	public void setPageContent(View view) {
		page.addContentView(view);
	}
}
