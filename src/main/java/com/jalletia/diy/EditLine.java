/*
 * A horizontal row that pairs a title label with a value field, built from the diy_edit_text_line
 * layout. The constructor fixes whether the field can be edited. For read-only rows it also
 * decides whether a copy button is wired to CopyClickListener, and setValue keeps that button's
 * visibility in step with the value.
 */
package com.jalletia.diy;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

public class EditLine extends MyLinearLayout {
	boolean editable;
	EditText valueInput;
	TextView titleView;
	Button copyButton;

	public EditLine(Context context, boolean editable, boolean canCopy) {
		super(context);
		this.editable = editable;

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		inflateContent(R.layout.diy_edit_text_line);
		titleView = (TextView) findViewById(R.id.title);
		valueInput = (EditText) findViewById(R.id.value);
		valueInput.setBackgroundResource(editable ? R.drawable.edit_input_normal : R.drawable.transparent);
		// Read-only rows drop padding and focus, and copyButton stays null unless canCopy is true,
		// which is why setValue checks it.
		if (!editable) {
			titleView.setPadding(0, 0, 0, 0);
			valueInput.setPadding(0, 0, 0, 0);
			valueInput.setFocusable(false);
			if (canCopy == true) {
				copyButton = (Button) findViewById(R.id.copy);
				UiUtils.setGone(copyButton, false);
				copyButton.setOnClickListener(new CopyClickListener(this));
			}
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	public void setValue(String value) {
		valueInput.setText(value);
		if (copyButton != null)
			UiUtils.setGone(copyButton, StringUtils.isEmpty(getValue()));
	}

	public String getValue() {
		return valueInput.getText().toString();
	}

	public void setInputType(SeekPartnerLineType type) {
		if (type == SeekPartnerLineType.NUM) {
			// The arguments are sign=false and decimal=true, so only digits and a decimal point
			// are accepted; TEXT lines keep the layout's default input.
			valueInput.setKeyListener(new DigitsKeyListener(false, true));
		}
	}
}
