/*
 * A ChatActivity variant for one item's comment thread. start packs the item's title and chat key
 * into extras with the shared-thread mode off, and onCreate shows navigation and disables settings
 * after the parent setup.
 */
package com.jalletia.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.chat.model.CommentData;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;

public class CommentActivity extends ChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showNav();
        this.disableSettings();
    }

    public static void start(Context context, CommentData data) {
        Bundle extras = createArguments(data.getTitle());
        extras.putString(ResUtil.getString(R.string.chat_key), data.getChatKey());
        extras.putBoolean(ResUtil.getString(R.string.shuiqu_mode), false);
        Intent intent = new Intent(context, CommentActivity.class);
        // If a CommentActivity is already in the task, the activities above it are cleared rather
        // than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
