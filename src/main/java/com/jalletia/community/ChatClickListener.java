/*
 * Opens the chat screen when the view is clicked, building its arguments from the bundle given at
 * construction and from the activity passed in.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.chat.ChatActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

class ChatClickListener implements View.OnClickListener {
  private final Bundle args;
  final MyCommunityActivity activity;

  ChatClickListener(MyCommunityActivity activity, Bundle args) {
    this.activity = activity;
    this.args = args;
  }

  public void onClick(View v) {
    String chatParam = this.args.getString("CHAT_PARAM");
    // CHAT_BTN_NAME goes to ChatActivity.createArguments, and the id and shuiqu_as_main_sub
    // entries are added to the bundle it returns.
    Bundle bundle = ChatActivity.createArguments(this.args.getString("CHAT_BTN_NAME"));
    bundle.putString(UiUtils.getString(R.string.id), chatParam);
    bundle.putBoolean(UiUtils.getString(R.string.shuiqu_as_main_sub), false);
    UiUtils.startActivity(this.activity, ChatActivity.class, bundle);
  }
}
