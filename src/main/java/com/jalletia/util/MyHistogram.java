/*
 * Draws a bar chart as a grid. Each PillarData cell becomes an icon and a bar whose height is
 * scaled against the maxValue given to setData, with its value shown as text when positive.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyHistogram extends MyGridView {

	public static class PillarData {
		int value = 0;
		int imageRes;

		public int getValue() {
			return value;
		}
		
		public int getImageRes() {
			return imageRes;
		}

		public void setValue(int v) {
			value = v;
		}

		public void setImageRes(int res) {
			imageRes = res;
		}
	}

	/**
	 * The tallest bar height in pixels, computed once when the class loads as the difference of
	 * two dimension resources.
	 */
	static int maxPillarHeight = ResUtil.getDimension(R.dimen.dp200) - ResUtil.getDimension(R.dimen.dp30);
	int maxValue = 0;

	public MyHistogram(Context context) {
		super(context);
		initLayout();
	}

	public MyHistogram(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	private void initLayout() {
		setLoadMoreEnabled(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Every item must be a PillarData, because getItemView casts each item to it.
	 */
	public void setData(int maxValue, ArrayList<? extends Object> pillars, int columnCount) {
		setItems(pillars, columnCount);
		this.maxValue = maxValue;
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		return createPillarView((PillarData) getItemAtPosition(position), maxValue);
	}

	static View createPillarView(PillarData data, int maxValue) {
		View view = ResUtil.inflate(R.layout.my_pillar);
		ImageView name = (ImageView) view.findViewById(R.id.name);
		name.setImageResource(data.imageRes);
		// Multiplies before dividing so integer division loses less. Example: a 340 px max, value
		// 5 and maxValue 20 give 340*5/20 = 85 px. A maxValue of 0 or less gives 0.
		int pillarHeight = maxValue > 0 ? maxPillarHeight * data.value / maxValue : 0;
		// A zero value still gets a 1 px bar instead of collapsing.
		pillarHeight = Math.max(pillarHeight, 1);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pillarHeight);
		ImageView pillar = (ImageView) view.findViewById(R.id.pillar);
		pillar.setLayoutParams(params);
		// Values of zero or less leave the height label as inflated.
		if (data.value > 0) {
			TextView height = (TextView) view.findViewById(R.id.height);
			height.setText(String.valueOf(data.value));
		}
		return view;
	}

}
