/*
 * Search panel that holds an input field and a result list driven by a UrlLoadder. The constructor
 * inflates the layout, binds the SearchResultList to the loader, and attaches the result and input
 * listeners. setSearch then sets the list's video type and asks the loader to load the keyword.
 * SearchInfo carries a keyword and a VideoType, which defaults to TYPE_PUTONG.
 */
package com.jalletia.video;

import android.content.Context;
import android.widget.TextView;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlLoadder;
import com.jalletia.video.VideoResult.VideoResultItem;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSearchView extends MyLinearLayout{
	UrlLoadder loader;
	VideoList videoList;
	MyEditText searchInput;
	public VideoSearchView(Context context) {
		super(context);
		this.setContentLayout(R.layout.video_search_list);
		
		loader = (UrlLoadder)findViewById(R.id.loadder);
		videoList = new SearchResultList(this, context);
		loader.bindList(videoList);
		videoList.setResultListener(new SearchResultListener(this));
		
		searchInput = (MyEditText)findViewById(R.id.input);
		searchInput.setHintText("请输入要搜索的关键字");
		searchInput.addTextWatcher(new SearchInputWatcher(this));
		if(saveMode){
			savedItems = new ArrayList<VideoResultItem>();
			UiUtils.setVisible(findViewById(R.id.save_controler), false);
			controlButton = (TextView)findViewById(R.id.control_btn);
			controlButton.setText("收集");
			controlButton.setOnClickListener(new SaveControlClickListener(this));
			saveButton = (TextView)findViewById(R.id.save_btn);
			saveButton.setText("保存");
			saveButton.setOnClickListener(new SaveClickListener(this));
		}
	}

	public void focusInput(){
		UiUtils.setVisible(searchInput, true);
	}

	SearchInfo currentSearch;
	/**
	 * The list's type is set before the load starts, and the loader receives the keyword on its
	 * own.
	 */
	public void setSearch(SearchInfo info){
		this.currentSearch = info;
		this.videoList.setVideoType(this.currentSearch.type);
		this.loader.load(this.currentSearch.keyword);
	}

	ArrayList<VideoResultItem> savedItems;
	boolean saveMode = false;
	TextView saveButton;
	TextView controlButton;
	boolean searchEnabled = true;
	public static enum VideoType{
		TYPE_PUTONG,
		TYPE_OWNER
	}
	/**
	 * SearchInfo is Serializable, so it can be held inside the Serializable BiaoTiItem entries.
	 */
	public static class SearchInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		public String keyword;
		public VideoType type;
		public SearchInfo(String keyword) {
			this(keyword, VideoType.TYPE_PUTONG);
		}
		public SearchInfo(String keyword, VideoType type) {
			super();
			this.keyword = keyword;
			this.type = type;
		}
	}
}
