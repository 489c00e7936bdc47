/*
 * When the success callback fires, it opens SeekPartnerCreateActivity with request code 1. It
 * passes the launch title and the list activity's PartnerForm under the activity_data key, and
 * SeekPartnerListActivity.onActivityResult then receives the result.
 */
package com.jalletia.diy;

import android.os.Bundle;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

class OpenCreateCallback implements CommunityHelper.SuccessCallback {
	final CreatePartnerClickListener owner;

	OpenCreateCallback(CreatePartnerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		Bundle args = SeekPartnerCreateActivity.createArguments(owner.activity.launchArgs.title);
		args.putSerializable(UiUtils.getString(R.string.activity_data), owner.activity.launchArgs.form);
		UiUtils.startActivityForResult(owner.activity, SeekPartnerCreateActivity.class, args, 1);
	}
}
