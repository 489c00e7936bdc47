/*
 * Grid of server names drawn as centered white-on-gray text cells, with a fixed item height of
 * dp30.
 */
package com.jalletia.diy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyGridView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class SeekPartnerServerGridView extends MyGridView {

	public SeekPartnerServerGridView(Context context, AttributeSet attr) {
		super(context, attr);
		setItemHeight(UiUtils.getDimension(R.dimen.dp30));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		TextView view;
		// Styling is applied only to newly inflated cells. Recycled cells keep their styling and
		// get only new text, so any style change must go in this branch.
		if (convertView == null) {
			view = (TextView) UiUtils.inflate(R.layout.textview_normal_font);
			int px = UiUtils.getDimension(R.dimen.normal_spacing);
			view.setPadding(px, px, px, px);
			view.setBackgroundColor(Color.parseColor("#FF5e5e5e"));
			view.setGravity(Gravity.CENTER);
			view.setTextColor(UiUtils.getColor(R.color.white));
		} else {
			view = (TextView) convertView;
		}
		// Items must be Strings, or the cast fails.
		view.setText((String) getItemAtPosition(position));
		return view;
	}
}
