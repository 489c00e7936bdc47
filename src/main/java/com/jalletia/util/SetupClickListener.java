package com.jalletia.util;

import android.view.View;

/** Opens the ring-tone choices of a row, closing them in any other row. */
class SetupClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	SetupClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		MyAudioListActivity.MyAudioList list = PhoneClickListener.listOf(view);
		list.playingIndex = list.playingIndex == view.position ? -1 : view.position;
		list.notifyDataChanged();
	}
}
