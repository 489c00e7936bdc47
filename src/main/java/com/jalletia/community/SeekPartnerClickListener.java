/*
 * Opens the partner-search list on click. Its arguments are built from the bundle given at
 * construction: the launch arguments under SEEKPARTNER_PARAM and the button name under
 * SEEKPARTNER_BTN_NAME.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.UiUtils;

class SeekPartnerClickListener implements View.OnClickListener {
  final MyCommunityActivity activity;
  private final Bundle args;

  SeekPartnerClickListener(MyCommunityActivity activity, Bundle args) {
    this.activity = activity;
    this.args = args;
  }

  public void onClick(View v) {
	  // The cast assumes the key holds a LaunchArgs; a missing key yields null, which is passed on
	  // as it is.
	  SeekPartnerListActivity.LaunchArgs launchArgs = (SeekPartnerListActivity.LaunchArgs) this.args.getSerializable("SEEKPARTNER_PARAM");
    Bundle bundle = SeekPartnerListActivity.createArgs(args.getString("SEEKPARTNER_BTN_NAME"), launchArgs);
    UiUtils.startActivity(this.activity, SeekPartnerListActivity.class, bundle);
  }
}
