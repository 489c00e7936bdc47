/*
 * Search bar for aipai videos that adds menu filters to a base keyword. The constructor builds the
 * time and type menus, appends any extra menus, and binds them to its AipaiSearchView with a
 * MenuSelectionListener before showing the input. The listener writes sortParam, timeParam and
 * explainedFilter, then calls doSearch.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu.MenuItem;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

public class VideoSearchBar extends MyEditText.EditTextContainer {
	AipaiSearchView searchView;
	String sortParam = "sort-new";
	String timeParam = "";
	String tagFilter = "";
	String explainedFilter = "";
	String baseKeyword;

	public VideoSearchBar(Context context, String baseKeyword,
			ArrayList<MenuItem> extMenuItems) {
		super(context);
		this.baseKeyword = baseKeyword;
		searchView = new AipaiSearchView(this.getContext());

		ArrayList<MenuItem> buildInMenuItems = new ArrayList<MenuItem>();

		buildInMenuItems.add(null);
		MenuItem timeScope = new MenuItem("时间", "time");
		timeScope.addValue("24小时");
		timeScope.addValue("本周");
		timeScope.addValue("本月");
		timeScope.addValue(null);
		buildInMenuItems.add(timeScope);

		MenuItem searchScope = new MenuItem("类型", "type");
		searchScope.addValue("最匹配");
		searchScope.addValue("最热");
		searchScope.addValue("精品");
		searchScope.addValue(null);
		buildInMenuItems.add(searchScope);

		if(extMenuItems != null){
			buildInMenuItems.addAll(extMenuItems);
		}
		MyMenuContainer searchMenuContainer = new MyMenuContainer(this.getContext());
		searchMenuContainer.bindMenus(searchView, buildInMenuItems,
				new MenuSelectionListener(this));
		showInput("视频搜索", searchMenuContainer, new SearchButtonListener(this));
	}

	public void doSearch() {
		// Each filter is joined to the keyword with a full-width space, and empty filters are left
		// out.
		String filteredKeyword = baseKeyword
				+ (tagFilter.equals("") ? "" : "　" + tagFilter)
				+ (explainedFilter.equals("") ? "" : "　" + explainedFilter);
		filteredKeyword = StringUtils.encodeUrl(filteredKeyword);
		// For example, sort-click with timeLimit-week gives
		// ..._type-card_sort-click_timeLimit-week_wn-2.html. With no time limit, the extra
		// underscore is dropped as well.
		String url = String
				.format("http://so.aipai.com/search_key-%s_type-card_%s%s_wn-2.html",
						filteredKeyword, sortParam,
						timeParam.equals("") ? "" : String.format("_%s",
								timeParam));
		searchView.loadUrl(url);
	}

	
}
