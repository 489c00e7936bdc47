package com.jalletia.util;

import android.content.Context;

import com.jalletia.radio_group.MyRadioGroup;

/**
 * The radio grid of an ImageTextRadioGroup: one RadioItemView per ImageTextItem.
 */
class RadioItemGroup extends MyRadioGroup {
	final ImageTextRadioGroup owner;

	RadioItemGroup(ImageTextRadioGroup owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public RadioItem createItem(int index, Object value) {
		ImageTextRadioGroup.RadioItemView view = owner.new RadioItemView(getContext());
		view.bindItem((ImageText.ImageTextItem) value);
		return view;
	}
}
