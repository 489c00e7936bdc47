package com.jalletia.util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import java.io.File;

/** Sets the row's audio as the ring tone; also the helper of the notification and alarm buttons. */
class PhoneClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	PhoneClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		setTone(view, RingtoneManager.TYPE_RINGTONE, "来电铃声");
	}

	static void setTone(MyAudioListActivity.MyAudioList.AudioItemView view, int type, String label) {
		Context ctx = view.getContext();
		try {
			Uri uri = Uri.fromFile(new File(CacheDirs.getAudioCacheDir() + view.getKey()));
			RingtoneManager.setActualDefaultRingtoneUri(ctx, type, uri);
			ToastUtils.show(ctx, "已设为" + label);
		} catch (Exception e) {
			ResUtil.logError("set tone", e);
			ToastUtils.show(ctx, "设置" + label + "失败");
		}
	}

	/** The list a row sits in. */
	static MyAudioListActivity.MyAudioList listOf(View row) {
		ViewParent p = row.getParent();
		while (!(p instanceof MyAudioListActivity.MyAudioList)) {
			p = p.getParent();
		}
		return (MyAudioListActivity.MyAudioList) p;
	}
}
