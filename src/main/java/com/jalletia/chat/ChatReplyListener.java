/*
 * Prepares the chat input for a reply: clears the text, hints the replied-to name, keeps a colored
 * "name : content" quote in the edit text's tag and brings up the keyboard.
 */
package com.jalletia.chat;

import com.jalletia.util.StringUtils;

class ChatReplyListener implements ChatList.ReplyListener {
    final ChatInfoView view;
    ChatReplyListener(ChatInfoView view){
        this.view = view;
    }
    @Override
    public void onReply(String name, String content) {

        view.editText.setText("");
        String info = "回复 " + name;
        String head = StringUtils.colorText(name + " : ", "#663300");
        view.editText.setHint(info);
        view.editText.setTag(head + content);
        view.editText.requestFocus();
        view.editText.showKeyboard();
    }
}
