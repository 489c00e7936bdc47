/*
 * Turns a yes/no dialog answer into a search: "yes" sends the typed text and the checked type
 * label to the search listener, and "no" sends nothing.
 */
package com.jalletia.dialog;

import com.jalletia.util.MyEditText;
import com.jalletia.util.SingleCheckedGroup;

/**
 * Search dialog buttons: confirm searches the input in the chosen type.
 */
class TypeSearchYesNoListener implements MyNewDialog.OnYesNoListener {
	final MyEditText input;
	final SingleCheckedGroup group;
	final MyNewDialog.OnSearchListener listener;

	TypeSearchYesNoListener(MyEditText input, SingleCheckedGroup group, MyNewDialog.OnSearchListener listener) {
		this.input = input;
		this.group = group;
		this.listener = listener;
	}

	@Override
	public void onYes() {
		// Both values are read when the button is tapped, so they reflect the dialog's final
		// state.
		listener.onSearch(input.getText(), group.getCheckedText());
	}

	@Override
	public void onNo() {
	}
}
