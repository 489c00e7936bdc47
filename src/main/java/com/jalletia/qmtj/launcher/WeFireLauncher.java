/*
 * Builds an action-bar item from a fixed package name, activity suffix and label through
 * ActionBarItem.createWithListener.
 */
package com.jalletia.qmtj.launcher;

import android.content.Context;

import com.jalletia.util.ActionBarItem;

public class WeFireLauncher {
	public static ActionBarItem createWeFireItem(Context context) {
        return ActionBarItem.createWithListener(context, "com.tencent.WeFire", ".UnityPlayerNativeActivity", "全民突击");
    }
}
