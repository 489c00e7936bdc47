package com.jalletia.util;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	PauseClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		PhoneClickListener.listOf(view).player.pause();
	}
}
