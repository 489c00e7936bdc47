/*
 * Passes the text confirmed in the video search box to a VideoSearchView. Blank or whitespace-only
 * text shows a toast and searches nothing; any other text is searched with its surrounding spaces
 * removed.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastUtils;

/** OK of the video search bar searches the typed text; empty text is refused. */
class VideoSearchActionListener implements MyEditText.TextCallback {
	final VideoSearchView view;

	VideoSearchActionListener(VideoSearchView view) {
		this.view = view;
	}

	@Override
	public void onText(String text) {
		if (StringUtils.isEmpty(text.trim())) {
			ToastUtils.show(view.getContext(), "搜索内容不能为空哦");
		} else {
			view.search(text.trim());
		}
	}
}
