/*
 * Server picker for SeekPartnerListActivity. A choice marks the activity as chosen and saves both
 * names to prefs so the next launch loads directly. It then loads the list, dismisses the popup
 * and clears the popup reference.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.util.PrefUtil;

class ServerSelectView extends SeekPartnerServerListView {
	final SeekPartnerListActivity activity;

	ServerSelectView(SeekPartnerListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	void onServerChosen(String bigServer, String smallServer) {
		activity.serverChosen = true;
		PrefUtil.putString(SeekPartnerListActivity.BIG_SERVER_NAME_KEY, bigServer);
		PrefUtil.putString(SeekPartnerListActivity.SMALL_SERVER_NAME_KEY, smallServer);
		activity.loadPartnerList(bigServer, smallServer);
		if (activity.serverPopup != null) {
			activity.serverPopup.dismiss();
			activity.serverPopup = null;
		}
	}
}
