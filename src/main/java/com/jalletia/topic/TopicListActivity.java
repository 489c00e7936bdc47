/*
 * A base list page. onCreate reads the url extra, gets a TopicListLoader from the subclass's
 * initPageLayout, starts loading the url, and shows the loader as the content. start and
 * createArgs write the title and url under the keys that onCreate reads.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public abstract class TopicListActivity extends MyPageActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		TopicListLoader pageLayout = initPageLayout();
		pageLayout.loadUrl(url);
		setContentView(pageLayout);
	}
	
	public static void start(Context context, String title, String url, Class<?> pageClass){
		UiUtils.startActivity(context, pageClass, createArgs(title, url));
	}
	
	public static Bundle createArgs(String title, String url){
		Bundle arguments = MyPageActivity.createArguments(title);
		arguments.putString(UiUtils.getString(R.string.url), url);
		return arguments;
	}
	
	public abstract TopicListLoader initPageLayout();
}
