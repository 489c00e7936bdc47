/*
 * A search page built around a SearchAdapter from the subclass and a footer-mode search bar.
 * onCreate stores the type extra as the adapter's keyword, runs an initial search with the url
 * extra as the query, and prefills the bar with that same text. createSearchBar builds a separate
 * bar whose submit listener is given the target subclass and type.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public abstract class TopicSearchActivity extends MyPageActivity{
	SearchAdapter adapter;
	MyEditText.EditTextContainer searchBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra(UiUtils.getString(R.string.type));
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		adapter = initPageLayout();
		// The type extra becomes the keyword. The url extra is treated as query text, which
		// buildUrl turns into the address to load.
		adapter.setKeyword(type);
		adapter.search(url);
		
		searchBar = new MyEditText.EditTextContainer(this);
		searchBar.setFooterMode();
		searchBar.getInput().setInputText(url); 
		setContentView(searchBar);
		// The adapter is handed to the bar along with a SearchClickListener for this activity.
		searchBar.showInput("搜索攻略", adapter, new SearchClickListener(this));
	}

	public abstract SearchAdapter initPageLayout();
	
	public static void start(Context context, Class<? extends TopicSearchActivity> cls, String title, String type, String url){
		Bundle arguments = createArguments(title);
		arguments.putString(UiUtils.getString(R.string.type), type);
		arguments.putString(UiUtils.getString(R.string.url), url);
		UiUtils.startActivity(context, cls, arguments);
	}
	
	/**
	 * No adapter is attached. Submission goes through SearchSubmitListener with the container,
	 * context, subclass and type.
	 */
	public static MyEditText.EditTextContainer createSearchBar(Context context, String hint, String type, Class<? extends TopicSearchActivity> cls){
		MyEditText.EditTextContainer container = new MyEditText.EditTextContainer(context);
		container.showInput(hint, null, new SearchSubmitListener(container, context, cls, type));
		container.setFooterMode();
		return container;
	}
	
	public static abstract class SearchAdapter extends TopicListLoader{
		String keyword; 
		
		public SearchAdapter(Context context){
			super(context);
		}
		
		public void setKeyword(String keyword){
			this.keyword = keyword;
		}
		
		public String getKeyword(){
			return keyword;
		}
		
		public abstract String buildUrl(String query);
		
		/**
		 * The subclass's buildUrl converts the query, and the result is loaded through
		 * TopicListLoader.loadUrl.
		 */
		public void search(String query){
			String url = buildUrl(query);
			loadUrl(url);
		}
	}
}
