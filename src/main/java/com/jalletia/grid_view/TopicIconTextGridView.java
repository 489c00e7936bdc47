package com.jalletia.grid_view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.UiUtils;

public class TopicIconTextGridView extends IconTextGridView {

	public TopicIconTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopicIconTextGridView(Context context) {
		super(context);
		setShowDivider(false);
	}

	public void showTopics(final String topicType,int colCount) {
		// The topic type is quoted through sqlQuote before concatenation. TopicRowMapper turns
		// each row into an item.
		loadQuery("select * from local_topic where type = " + MyDBManager.sqlQuote(topicType),colCount,
				new TopicRowMapper(this, topicType));
	}

	@Override
	public void onItemSelected(Item item) {
		// Narrows the query to the clicked item's type and title. Both are quoted through sqlQuote.
		Bundle bundle = LocalTopicNormalContentActivity.createBundle(item.title,"select * from local_topic where type = " + MyDBManager.sqlQuote(item.type) +
				String.format(" and title = %s",MyDBManager.sqlQuote(item.title)));
		UiUtils.openActivity(getContext(), LocalTopicNormalContentActivity.class,bundle);
	}

}
