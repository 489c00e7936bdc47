/*
 * Binds each comment row of the list to the loader's line attributes. A row view is built once,
 * read-only, and refilled on each bind from the comment's JSON parsed into a fresh PartnerData.
 */
package com.jalletia.diy;

import android.content.Context;
import android.view.View;

import com.jalletia.diy.SeekPartnerListLoadder.PartnerData;
import com.jalletia.diy.SeekPartnerListLoadder.PartnerListLayout;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.R;

/**
 * The partner profiles of one list key: each comment shows as a read-only PartnerListLayout with
 * the lines of the loader's form. A button above the rows creates a profile.
 */
class PartnerListView extends UMCmtListView {
	final SeekPartnerListLoadder loader;
	/**
	 * Created lazily by setAddClickListener.
	 */
	BtnAdd addButton;

	PartnerListView(SeekPartnerListLoadder loader, Context context) {
		super(context);
		this.loader = loader;
	}

	public void setAddClickListener(View.OnClickListener l) {
		// The header button is added only once, so later calls just swap its listener.
		if (addButton == null) {
			addButton = new BtnAdd(getContext());
			addButton.setIcon(R.drawable.btn_add);
			addButton.setLabel("创建我的资料");
			addHeaderView(addButton);
		}
		addButton.setOnClickListener(l);
	}

	@Override
	protected View createContentView() {
		// false makes every row read-only.
		return new PartnerListLayout(getContext(), loader.lineAttrs, false);
	}

	@Override
	protected void bindContentView(View content, UMCmtListLoadder.CommentItem comment) {
		// A new PartnerData per bind keeps values from one comment from leaking into a reused row.
		PartnerData data = new PartnerData(loader.lineAttrs);
		data.fromJson(comment.getJson());
		((PartnerListLayout) content).setValues(data.values);
	}
}
