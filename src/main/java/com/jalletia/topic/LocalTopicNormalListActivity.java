/*
 * Shows every local_topic row of one type as a grid of text items. Tapping an item opens
 * LocalTopicContentViewPagerActivity with all titles and the tapped position. start stores the
 * type under the id key and the column count under COLUMN_NUM_KEY, and onCreate reads them back
 * from the same keys.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class LocalTopicNormalListActivity extends MyPageActivity{
	public static final String COLUMN_NUM_KEY = "column_num";  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getIntent().getExtras();
		String type = arguments.getString(UiUtils.getString(R.string.id));
		// getInt returns 0 if the extra is missing.
		int columnNum = arguments.getInt(COLUMN_NUM_KEY);
		LocalTopicGridView view = new LocalTopicGridView(this);
		view.load(type, columnNum);
		setContentView(view);
	}
	
	public static class LocalTopicGridView extends TextViewGridView{
		/**
		 * Only this XML constructor sets the bordered background. The code constructor used by
		 * onCreate does not.
		 */
		public LocalTopicGridView(Context context, AttributeSet attrs){
			super(context, attrs);
			setBackgroundResource(R.drawable.white_border_gray);
		}
				
		public LocalTopicGridView(Context context){
			super(context);
		}
		
		/**
		 * Mapping rows to grid items is delegated to LocalTopicItemReader, which is given the
		 * topic type.
		 */
		public void load(final String topicType, int colNum){
			String sql = "select * from local_topic where type = " + MyDBManager.sqlQuote(topicType);
			loadQuery(sql, colNum, new LocalTopicItemReader(this, topicType));
		}
		
		@Override
		public void onItemSelected(View view, int position, TextItem item) {
			// The raw ArrayList cast reads the items as TextItem so each text can be collected.
			// Titles keep grid order, so position indexes into them. For example, tapping the
			// third item passes index 2.
			ArrayList<TextItem> list = (ArrayList<TextItem>) (ArrayList) getItems();
			ArrayList<String> titles = new ArrayList<String>();
			for (TextItem t : list){
				titles.add(t.text);
			}
			MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(titles, position);
			Bundle arguments = new Bundle();
			arguments.putSerializable(UiUtils.getString(R.string.activity_data), data);
			// The tapped item's subtext is passed on as the type argument.
			arguments.putString(UiUtils.getString(R.string.type), item.subtext);
			UiUtils.startActivity(this.getContext(), LocalTopicContentViewPagerActivity.class, arguments);
		}
	}
	
	public static void start(Context context, String title, String type, int columnNum){
		Bundle arguments = createArguments(title);
		arguments.putString(UiUtils.getString(R.string.id), type);
		arguments.putInt(COLUMN_NUM_KEY, columnNum);
		UiUtils.startActivity(context, LocalTopicNormalListActivity.class, arguments);
	}
}
