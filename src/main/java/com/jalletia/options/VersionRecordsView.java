/*
 * A block that shows a version heading above a list of change records. setVersionAndRecords turns
 * each line of the records text into its own inflated record row, and the other methods adjust the
 * heading's alignment and style or the list's padding.
 */
package com.jalletia.options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class VersionRecordsView extends LinearLayout {

	TextView versionView;
	LinearLayout recordsContainer;

	public VersionRecordsView(Context context) {
		super(context);
		View view = UiUtils.inflate(R.layout.records_view);
		versionView = (TextView) view.findViewById(R.id.version);
		recordsContainer = (LinearLayout) view.findViewById(R.id.container);
		addView(view,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	}
	
	public void setVersionGravity(int gravity) {
		versionView.setGravity(gravity);
	}
	
	public void setContainerPadding(int left,int top,int right,int bottom){
		recordsContainer.setPadding(left, top, right, bottom);
	}

	public void setVersionAndRecords(String version, String records) {
		versionView.setText(version);
		// Bullet characters are stripped and the text is split on newlines, one row per line.
		// Example: "●a\n●b" gives two rows, "a" and "b". Rows are added without clearing the
		// container, so a second call appends more rows after the first.
		records = records.replace("●", "");
		String[] recs = records.split("\n");
		for (int i = 0; i < recs.length; i++) {
			View view = UiUtils.inflate(R.layout.record);
			((TextView) view.findViewById(R.id.content)).setText(recs[i]);
			recordsContainer.addView(view, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
	}

	public void styleVersion() {
		// Bold comes from fake-bold on the text paint rather than from a bold typeface.
		versionView.getPaint().setFakeBoldText(true);
		versionView.setTextColor(Color.parseColor("#BB7700"));
	}
}
