/*
 * Posts article comments typed in the emoji input. Blank trimmed text is refused with a toast and
 * false; otherwise reply mode ends, and the text is wrapped with the current quote into a
 * UMComment and posted.
 */
package com.jalletia.chat;

import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.socialize.bean.UMComment;

class CommentSubmitListener implements UMEmojiTextInputer.OnSendListener {
    final ArticleCommentList list;
    CommentSubmitListener(ArticleCommentList list){
        this.list = list;
    }
    @Override
    public boolean onSend(String text) {
        if (!list.isBusy()) {
            String content = list.emojiInputer.getEditText().getText().toString().trim();
            if (content.length() == 0) {
                ToastUtils.show(list.getContext(), "发言不能为空");
                return false;
            }
            list.setReplyMode(false);
            UMComment comment = CommentItem.toUMComment(content, list.quoteText != null ? list.quoteText : "");
            list.postComment(comment);
        }
        // True is returned even when the list is busy and nothing is posted.
        return true;
    }
}
