/*
 * Form screen for a new partner post. It reads the PartnerForm passed under the activity_data key
 * and builds an editable PartnerListLayout from its lines. On publish it checks the required lines
 * before handing the collected PartnerData to submitResult.
 */
package com.jalletia.diy;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.diy.SeekPartnerListActivity.PartnerForm;
import com.jalletia.diy.SeekPartnerListLoadder.PartnerData;
import com.jalletia.diy.SeekPartnerListLoadder.PartnerListLayout;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public class SeekPartnerCreateActivity extends MyUMCmtShareCreateActivity {
	ArrayList<SeekPartnerLineAttr> attrs;
	PartnerListLayout listLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PartnerForm form = (PartnerForm) getIntent().getExtras().getSerializable(UiUtils.getString(R.string.activity_data));
		attrs = form.getLines();
		listLayout = new PartnerListLayout(this, attrs, true);
		listLayout.setBackgroundResource(R.drawable.white_border_gray);

		int p = UiUtils.getDimension(R.dimen.normal_margin);
		MyLinearLayout mLayout = new MyLinearLayout(this);
		mLayout.setPadding(p, p, p, p);
		mLayout.addView(listLayout);
		addContentView(mLayout);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// This runs before every key event, so double-back confirmation is on only once the layout
		// reports a change.
		setDoubleBackEnabled(listLayout.isChanged());
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onPublish() {
		PartnerData data = listLayout.collectData();
		// The toast names only the first missing required line, and nothing is submitted until all
		// of them are filled.
		String reqField = data.firstMissingRequired();
		if (reqField != null) {
			ToastUtils.show(this, reqField + "未填写");
		} else {
			submitResult(data);
		}
	}
}
