/*
 * Copies the line's current value to the clipboard, with a message that names the line's title.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.util.UiUtils;

class CopyClickListener implements View.OnClickListener {
	final EditLine line;

	CopyClickListener(EditLine line) {
		this.line = line;
	}

	@Override
	public void onClick(View v) {
		UiUtils.copyToClipboard(line.getValue(), line.getTitle() + "已复制到剪贴板");
	}

}
