/*
 * Puts an article comment list into reply mode for a picked comment: clears the emoji input, hints
 * the replied-to name and stores a colored "name : content" quote for the next post.
 */
package com.jalletia.chat;

import com.jalletia.util.StringUtils;

class ArticleReplyListener implements ChatList.ReplyListener {
    final ArticleCommentList list;
    ArticleReplyListener(ArticleCommentList list){
        this.list = list;
    }
    @Override
    public void onReply(String name, String content) {
        list.emojiInputer.getEditText().setText("");
        String info = "回复 " + name;
        list.emojiInputer.getEditText().setHint(info);
        String head = StringUtils.colorText(name + " : ", "#663300");
        list.quoteText = head + content;
        list.setReplyMode(true);
    }
}
