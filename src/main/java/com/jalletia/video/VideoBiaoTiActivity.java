/*
 * Abstract page that shows a fixed list of titled searches. A subclass supplies the entries
 * through createItems, onCreate puts them into a BiaoTiListView, and clicking a row starts
 * VideoSearchActivity with that row's SearchInfo. Each row is an arrow icon bar holding one title
 * text view, and rows are reused through a view holder stored in the row's tag.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ImageButtonBar;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class VideoBiaoTiActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<BiaoTiItem> items = createItems();
		BiaoTiListView biaoTiList = new BiaoTiListView(this);
		biaoTiList.setItems(items);
		this.setContentView(biaoTiList);
	}
	/**
	 * Called once from onCreate, after super.onCreate; the returned list becomes the list's items.
	 */
	public abstract ArrayList<BiaoTiItem> createItems();
	
	public static class BiaoTiItem implements Serializable{
		
		private static final long serialVersionUID = 1L;
		String title;
		VideoSearchView.SearchInfo searchInfo;
		public BiaoTiItem(String title, VideoSearchView.SearchInfo searchInfo) {
			super();
			this.title = title;
			this.searchInfo = searchInfo;
		}
		
	}
	class BiaoTiListView extends MyListView {

		public BiaoTiListView(Context context) {
			super(context);
		}
		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			// getItem returns an entry from the list given to setItems, so the cast holds.
			BiaoTiItem item = (BiaoTiItem) this.getItem(position);
			VideoSearchActivity.start(this.getContext(), item.searchInfo);
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			BiaoTiViewHolder holder;
			// A row is built only when none is recycled. A recycled row already carries its
			// holder, so only its title text is reset below.
			if(convertView == null){
				holder = new BiaoTiViewHolder();
				ImageButtonBar layout = ImageButtonBar.createIconButton(getContext(), R.drawable.listview_arrow, null);
				convertView = layout;
				holder.titleView = (TextView)layout.addWeightedResource(R.layout.biao_ti_text, UiUtils.getDimensionPixels(R.dimen.dp70));
				convertView.setTag(holder);
			}else{
				holder = (BiaoTiViewHolder) convertView.getTag();
			}
			BiaoTiItem itemData = (BiaoTiItem)this.getItem(position);
			holder.titleView.setText(itemData.title);
			
			return convertView;
		}
		
		class BiaoTiViewHolder{
			public TextView titleView;
		}
	}
}
