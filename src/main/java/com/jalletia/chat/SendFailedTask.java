/*
 * Reports a failed send: passes false to the owner's host sendListener, if one is set, and shows a
 * long "send failed" toast.
 */
package com.jalletia.chat;

import android.widget.Toast;

import com.jalletia.util.ToastUtils;

class SendFailedTask implements Runnable {
    final SendTarget owner;

    SendFailedTask(SendTarget owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.host.sendListener != null) {
            owner.host.sendListener.onSendResult(false);
        }
        ToastUtils.showWithDuration(owner.host.getContext(), "发送失败", Toast.LENGTH_LONG);
    }
}
