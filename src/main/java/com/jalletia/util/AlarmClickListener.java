/*
 * Each tap passes the row, RingtoneManager.TYPE_ALARM and the label 闹钟铃声 to
 * PhoneClickListener.setTone.
 */
package com.jalletia.util;

import android.media.RingtoneManager;
import android.view.View;

class AlarmClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	AlarmClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		PhoneClickListener.setTone(view, RingtoneManager.TYPE_ALARM, "闹钟铃声");
	}
}
