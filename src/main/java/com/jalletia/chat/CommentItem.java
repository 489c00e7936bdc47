/*
 * Holds one comment for display and converts between it and UMComment. The comment text travels as
 * a JSON string in UMComment field a: the typed text is under "reply", the quoted HTML under
 * "comment" and the app version under "version". toUMComment writes that object, and fromUMComment
 * reads it back along with the user, time, name and avatar fields.
 */
package com.jalletia.chat;

import android.graphics.drawable.Drawable;

import com.jalletia.util.LogTag;
import com.jalletia.util.ResUtil;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommentItem implements Serializable {
    private static final long serialVersionUID = -738265888959292655L;
    
    /**
     * String fields start empty, so a partly filled item still gives the list non-null text to
     * bind.
     */
    private String imageUrl = "";
    private String name = "";
    private String content = "";
    private String time = "";
    private String htmlContent = "";
    private String userId = "";
    private String extraInfo = "";
    private Drawable avatar;
    /**
     * Boxed, so it stays null until setCommentId is called.
     */
    private Long commentId;
    private static final String REPLY_KEY = "reply";
    private static final String COMMENT_KEY = "comment";
    private static final String VERSION_KEY = "version";

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public Drawable getAvatar() {
        return avatar;
    }

    public void setAvatar(Drawable avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setExtraInfo(String extraInfo){
        this.extraInfo = extraInfo;
    }
    
    public String getExtraInfo(){
        return extraInfo;
    }
    public static CommentItem fromUMComment(UMComment umComment) {
        CommentItem item = new CommentItem();
        try {
            // The text must parse as a JSON object. getString throws when "reply" or "comment" is
            // missing, while "version" is optional.
            JSONObject object = (JSONObject) new JSONTokener(umComment.a).nextValue();
            item.setContent(object.getString(REPLY_KEY));
            item.setHtmlContent(object.getString(COMMENT_KEY));
            item.setUserId(umComment.e);
            if(object.has(VERSION_KEY)){
                item.setExtraInfo(object.getString(VERSION_KEY));
            }
        } catch (JSONException e) {
            // On a parse failure the item is returned at once: fields set before the failure are
            // kept, time, name and avatar URL stay empty, and the id stays null.
            ResUtil.logError(LogTag.get(), e);
            return item;
        }
        // The same value h supplies both the formatted time and the comment id.
        item.setTime(ResUtil.formatTime(umComment.h));
        item.setCommentId(umComment.h);
        item.setName(umComment.f);
        item.setImageUrl(umComment.d_3);
        return item;
    }

    public static UMComment toUMComment(String comment, String quote) {
        JSONObject json = new JSONObject();
        try {
            json.put(REPLY_KEY, comment);
            // A null quote is stored as an empty string, so readers always find the "comment" key.
            json.put(COMMENT_KEY, quote != null ? quote : "");
            // The version written here is read back as extra info, which ChatList shows in debug
            // builds.
            json.put(VERSION_KEY, ResUtil.getVersion());
        } catch (JSONException e) {
            ResUtil.logError(LogTag.get(), e);
        }
        UMComment umComment = new UMComment();
        // Only the JSON text field a is filled here.
        umComment.a = json.toString();
        return umComment;
    }
}
