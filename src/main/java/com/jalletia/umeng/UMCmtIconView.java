/*
 * Icon-and-text view for comments. Both constructors set a 25dp comment icon, 14sp text in the
 * body colour, a horizontal layout and a click listener that holds this view. bindItem keeps the
 * comment and passes the social service for its share URL, with a CommentCountCallback, to
 * UmengHelper.ensureLoggedIn. The two factories restyle a freshly constructed instance.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.chat.model.CommentData;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;

public class UMCmtIconView extends ImageText {
    CommentData comment;

    private void initViews() {
        setIconResource(R.drawable.cmt_icon);
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp25);
        setIconSize(iconSize, iconSize);
        setTextColor(ResUtil.getColor(R.color.font_zheng_wen2));
        setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));
        setDirection(HORIZONTAL);
        setOnClickListener(new IconClickListener(this));
    }

    public UMCmtIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UMCmtIconView(Context context) {
        super(context);
        initViews();
    }

    public void bindItem(CommentData comment) {
        this.comment = comment;
        UmengHelper.ensureLoggedIn(com.umeng.socialize.controller.a.a(comment.getShareUrl()), getContext(), new CommentCountCallback(this));
    }

    /**
     * Switches the constructor's defaults to a vertical layout with a 35dp icon; shareUrl is not
     * read, so bindItem still has to be called to attach a comment.
     */
    public static UMCmtIconView createLargeIcon(Context context, String shareUrl) {
        UMCmtIconView icon = new UMCmtIconView(context);
        icon.setDirection(VERTICAL);
        
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp35);
        icon.setIconSize(iconSize, iconSize);
        icon.setTextColor(ResUtil.getColor(R.color.font_zheng_wen2));
        icon.setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));
        return icon;
    }
    
    public static UMCmtIconView createPaddedIcon(Context context, String shareUrl) {
        UMCmtIconView icon = new UMCmtIconView(context);
        icon.setDirection(HORIZONTAL);
        
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp25);
        icon.setIconSize(iconSize, iconSize);
        icon.setTextColor(ResUtil.getColor(R.color.white));
        icon.setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));
        // A fifth of the icon size by integer division, so a 52 px icon gets 10 px on every side.
        int padding=iconSize/5;
        icon.setPadding(padding, padding, padding,padding);
        return icon;
    }
}
