/*
 * Opens the version history page. The bundle carries the raw resource id of the version file,
 * under the key that VersionUpdateInfoActivity reads back.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

class VersionHistoryClickListener implements View.OnClickListener {
	private final OptionsAboutActivity activity;

	VersionHistoryClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = VersionUpdateInfoActivity.createArguments("版本更新记录");
		// The key comes from a string resource, so the sender and the reader share one definition.
		bundle.putInt(UiUtils.getString(R.string.version_file),R.raw.software_version_info);
		UiUtils.openActivity(activity, VersionUpdateInfoActivity.class, bundle);
	}
}
