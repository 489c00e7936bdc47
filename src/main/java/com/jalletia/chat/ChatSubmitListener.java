/*
 * Sends chat input while the view is not busy. Blank trimmed text is refused with a toast and a
 * false result; otherwise login is ensured through CommunityHelper and a LoginSubmitCallback
 * receives the content.
 */
package com.jalletia.chat;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.impl.CommunityFactory;

class ChatSubmitListener implements UMEmojiTextInputer.OnSendListener {
    final ChatInfoView view;

    ChatSubmitListener(ChatInfoView view) {
        this.view = view;
    }

    @Override
    public boolean onSend(String data) {
        if (!view.isBusy()) {
            String content = view.editText.getText().toString().trim();
            if (content.length() == 0) {
                ToastUtils.show(view.getContext(), "发言不能为空");
                return false;
            }
            CommunityHelper.loginIfNeeded(view.getContext(), CommunityFactory.getCommSDK(view.getContext()), true,
                    new LoginSubmitCallback(this, content));
        }
        // True is returned even when the view is busy and nothing is sent.
        return true;
    }
}
