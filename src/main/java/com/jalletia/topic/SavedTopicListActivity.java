/*
 * Lists saved topics for one topic type and reloads them from TopicSaveManager in onCreate and
 * again on each resume. SavedTopicList does not use the url passed to load; it fetches by its
 * stored topicType. A tap opens the item in SavedTopicContentActivity.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

/**
 * 显示已保存贴子列表
 */
public class SavedTopicListActivity extends MyPageActivity{
	SavedTopicList topicList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getIntent().getExtras();
		topicList = new SavedTopicList(this);
		// Falls back to an empty type when the extra is absent.
		String topicType = UiUtils.getString(arguments, UiUtils.getString(R.string.topic_type), ""); 
		topicList.setTopicType(topicType);
		topicList.reload();
		setContentView(topicList);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on each resume so the list shows saves or deletions made while this page was in
		// the background. On first start this follows the load already done in onCreate.
		topicList.reload();
	}
	
	public static void start(Context context){
		// The default title is the my_saved string, and the type is empty.
		start(context, UiUtils.getString(R.string.my_saved), "");
	}
	
	public static void start(Context context, String title, String topicType){
		Bundle arguments = createArguments(title);
		arguments.putString(UiUtils.getString(R.string.topic_type), topicType);
		UiUtils.startActivity(context, SavedTopicListActivity.class, arguments);
	}
	
	/**
	 * Compares against the my_saved string. A null topicType throws here.
	 */
	public static boolean isMySaved(String topicType){
		return topicType.equals(UiUtils.getString(R.string.my_saved));
	}
	
	public static class SavedTopicList extends TopicItemListView{
		String topicType = "";
		
		public SavedTopicList(Context context) {
			super(context);
			// Turns on deletion for the listed saved items.
			setDeleteEnabled(true);
		}
		
		public void setTopicType(String topicType){
			this.topicType = topicType;
		}
		
		public void reload(){
			// The empty url is not used, because fetchItems reads from TopicSaveManager instead.
			load("");
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			TopicListLoader.TopicItem item = (TopicListLoader.TopicItem) getItemAt(position);
			SavedTopicContentActivity.start(getContext(), item);
		}

		@Override
		public ArrayList<TopicListLoader.TopicItem> fetchItems(String url) {
			return TopicSaveManager.getSavedTopics(topicType);
		}	
	}
}
