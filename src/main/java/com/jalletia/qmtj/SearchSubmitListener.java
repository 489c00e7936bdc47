/*
 * When the search field's action fires, this reads the field's text and builds search arguments
 * from it. It adds the tag URL that buildTagUrl derives from the same text under the R.string.url
 * key. It then starts the search topic list activity from the field's context.
 */
package com.jalletia.qmtj;

import android.os.Bundle;

import com.jalletia.qmtj.topic.MFSearchTopicListActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ResUtil;

class SearchSubmitListener implements MyEditText.ActionListener {

	final TopicTypeActivity owner;
	private final MyEditText searchInput;

	/**
	 * 获得Listener的实例
	 */
	SearchSubmitListener(TopicTypeActivity owner, MyEditText searchInput) {
		this.owner = owner;
		this.searchInput = searchInput;
	}
	
	@Override
	public void onAction() {
		String searchTag = searchInput.getInputText();
		Bundle data = MFSearchTopicListActivity.createArguments(searchTag);
		data.putString(ResUtil.getString(R.string.url)
				, owner.buildTagUrl(searchTag));
		ResUtil.startActivity(searchInput.getContext(), MFSearchTopicListActivity.class, data);
	}

}
