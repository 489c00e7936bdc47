/*
 * Runnable that resets the comment loader's status with updateStatus, then toasts the no_network
 * string in the loader's context.
 */
package com.jalletia.umeng;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

class NoNetworkRunnable implements Runnable {
    final UMCmtListLoadder holder;

    NoNetworkRunnable(UMCmtListLoadder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.updateStatus();
        String text = UiUtils.getString(R.string.no_network);
        ToastUtils.show(holder.getContext(), text);
    }
}
