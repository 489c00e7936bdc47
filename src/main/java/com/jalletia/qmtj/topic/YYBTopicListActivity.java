/*
 * Topic list screen whose page layout is a YYBTopicListAdapter, created fresh each time
 * initPageLayout is called.
 */
package com.jalletia.qmtj.topic;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListLoader;

public class YYBTopicListActivity extends TopicListActivity {
	@Override
	public TopicListLoader initPageLayout() {
		return new YYBTopicListAdapter(this);
	}
}
