package com.jalletia.util;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	PlayClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.play();
	}
}
