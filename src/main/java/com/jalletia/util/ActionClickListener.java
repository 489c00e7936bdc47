/*
 * Each tap starts an ACTION_MAIN intent for an explicit component; a missing app or activity ends
 * in a 未安装 toast naming pageName.
 */
package com.jalletia.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/** Opens an activity of another app; a name starting with "." is relative to the package. */
class ActionClickListener implements View.OnClickListener {
	final String pkg, activity, pageName;

	ActionClickListener(String pkg, String activity, String pageName) {
		this.pkg = pkg;
		this.activity = activity;
		this.pageName = pageName;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// E.g. pkg "a.b" with ".Main" gives "a.b.Main"; a name without the leading dot is used
		// unchanged.
		intent.setComponent(new ComponentName(pkg, activity.startsWith(".") ? pkg + activity : activity));
		// Needed because the view's context need not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			v.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(v.getContext(), "未安装" + pageName);
		}
	}
}
