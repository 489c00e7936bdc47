package com.jalletia.util;

import android.media.RingtoneManager;
import android.view.View;

class NotificationClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	NotificationClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		PhoneClickListener.setTone(view, RingtoneManager.TYPE_NOTIFICATION, "通知铃声");
	}
}
