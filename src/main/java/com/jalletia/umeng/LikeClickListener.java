/*
 * Handles taps on a like view. Taps are ignored until the view reports loaded. When offline it
 * shows the no-network tip; otherwise it toggles the like.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.NetworkUtil;

class LikeClickListener implements View.OnClickListener {
    final UMLikeView view;

    LikeClickListener(UMLikeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.loaded) {
            return;
        }

        boolean online = NetworkUtil.isConnected();
        if (!online) {
            NetworkUtil.showNoNetworkTip();
        } else {
            view.toggleLike();
        }
    }
}
