/*
 * Builds one EditLine view per line attribute for a MyLinearLayout.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.diy.SeekPartnerListLoadder.PartnerListLayout;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr;
import com.jalletia.util.MyLinearLayout;

/**
 * One EditLine per form line, titled with the line name. Read-only lines get a copy button when
 * shown in the list.
 */
class EditLineFactory implements MyLinearLayout.ItemViewFactory {
	/**
	 * Gives the context for the new views.
	 */
	final PartnerListLayout layout;
	/**
	 * Applies to every line of the layout, while attr.readOnly varies per line.
	 */
	final boolean editable;

	EditLineFactory(PartnerListLayout layout, boolean editable) {
		this.layout = layout;
		this.editable = editable;
	}

	@Override
	public View createItemView(Object item) {
		// Items must be SeekPartnerLineAttr, or the cast throws.
		SeekPartnerLineAttr attr = (SeekPartnerLineAttr) item;
		EditLine line = new EditLine(layout.getContext(), editable, attr.readOnly);
		line.setTitle(attr.name);
		// attr.type sets the kind of text the line accepts.
		line.setInputType(attr.type);
		return line;
	}
}
