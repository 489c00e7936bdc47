/*
 * Starts a new search activity of the given class with the editor's text, or shows a toast instead
 * when the text is blank.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastUtils;

/**
 * 搜索框的SearchActionListener
 */
class SearchSubmitListener implements MyEditText.ActionListener
{
	SearchSubmitListener(MyEditText.EditTextContainer editor, Context context, Class<? extends TopicSearchActivity> activityClass, String searchTag)
	{
		this.editor = editor;
		this.context = context;
		this.activityClass = activityClass;
		this.searchTag = searchTag;
	}

	private final MyEditText.EditTextContainer editor;
	private final Context context;
	private final Class<? extends TopicSearchActivity> activityClass;
	private final String searchTag;

	@Override
	public void onAction()
	{
		MyEditText input = editor.getInput();
		// Trimming first means input made only of spaces counts as empty.
		String text = input.getInputText().trim();

		if (StringUtils.isEmpty(text))
		{
			ToastUtils.show(context, "搜索内容不能为空哦");
		}
		else
		{
			// The title passed is fixed; searchTag and the trimmed text go along to the new
			// activity.
			TopicSearchActivity.start(context, activityClass, "攻略搜索", searchTag, text);
		}

	}
}
