package com.jalletia.chat;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiTextInputer;

class ChatSubmitListener implements UMEmojiTextInputer.OnSubmitListener {
    final ChatInfoView view;

    ChatSubmitListener(ChatInfoView view) {
        this.view = view;
    }

    @Override
    public boolean onSubmit(String data) {
        if (!view.isBusy()) {
            String content = view.editText.getText().toString().trim();
            if (content.length() == 0) {
                ToastUtils.show(view.getContext(), "发言不能为空");
                return false;
            }
            CommunityHelper.loginIfNeeded(view.getContext(), view.params, true,
                    new LoginSubmitCallback(this, content));
        }
        return true;
    }
}
