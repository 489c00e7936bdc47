/*
 * Shows an editable PartnerListLayout of the given lines above a preview button. The button's
 * PreviewClickListener reads a FormData snapshot through getFormData and keeps its preview dialog
 * in the dialog field, so ConfirmPublishClickListener can close it.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.diy.SeekPartnerListLoadder.PartnerData;
import com.jalletia.diy.SeekPartnerListLoadder.PartnerListLayout;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr;
import com.jalletia.dialog.PageDialog;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

/** An editable profile form whose button previews the data in a dialog before publishing it. */
public class PartnerFormView extends MyLinearLayout {
	/** A snapshot of the form; toString gives one "name：value" line each. */
	public static class FormData {
		final PartnerData data;

		FormData(PartnerData data) {
			this.data = data;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Each line follows the order of data.values. For values named Server and Role this
			// gives "Server：A\nRole：B"; trim drops the last newline.
			for (UiUtils.PictureItem it : data.values) {
				sb.append(it.name).append("：").append(it.value).append('\n');
			}
			return sb.toString().trim();
		}
	}

	/**
	 * Null until the first preview; each preview replaces it.
	 */
	PageDialog dialog;
	final PartnerListLayout listLayout;

	public PartnerFormView(Context context, ArrayList<SeekPartnerLineAttr> lines, String title) {
		super(context);
		// true makes the lines editable.
		listLayout = new PartnerListLayout(context, lines, true);
		addView(listLayout);
		BtnAdd btn = new BtnAdd(context);
		btn.setIcon(R.drawable.btn_add);
		btn.setLabel("预览");
		btn.setOnClickListener(new PreviewClickListener(this, title));
		addView(btn);
	}

	public FormData getFormData() {
		// Collects the current values again on every call, so each snapshot is independent of
		// later edits.
		return new FormData(listLayout.collectData());
	}
}
