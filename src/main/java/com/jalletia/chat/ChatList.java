/*
 * Renders chat comments as list rows. getItemView reuses rows through a ViewHolder tag, fills each
 * row from its CommentItem and loads avatars asynchronously. On each bind, avatar clicks go to a
 * new BanClickListener and reply-button clicks to a new ReplyClickListener, both built with this
 * list; replyListener holds the callback passed to setReplyListener.
 */
package com.jalletia.chat;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.chat.model.CommentData;
import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;

public class ChatList extends MyListView {
    private AsyncImageLoader avatarLoader;
    private boolean avatarEnabled;
    ReplyListener replyListener;

    public ChatList(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarLoader = new AsyncImageLoader(R.drawable.umeng_socialize_default_avatar);
        // Extra per-item info is appended to the time only when ResUtil.isDebug reports a debug
        // build.
        showExtraInfo = ResUtil.isDebug();
    }

    public boolean isAvatarEnabled() {
        return avatarEnabled;
    }

    public void setAvatarEnabled(boolean enabled) {
        this.avatarEnabled = enabled;
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    public static interface ReplyListener {
        public void onReply(String name, String content);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    boolean showExtraInfo;

    @Override
    public View getItemView(int position, View view, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated and its holder is
        // stored as the tag; later binds then reach the child views without new lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.t_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CommentItem item = (CommentItem) this.getItem(position);
        ResUtil.log("position = " + position + " imageUrl = " + item.getImageUrl() + " name = " + item.getName());
        viewHolder.photo.setOnClickListener(new BanClickListener(this, item));
        avatarLoader.displayImage(viewHolder.photo, !avatarEnabled || item.getImageUrl().equalsIgnoreCase("http://fake_icon") ? null : item.getImageUrl());
        String timeString = item.getTime();
        if (showExtraInfo) {
            timeString = timeString + '　' + item.getExtraInfo();
        }
        viewHolder.timeText.setText(timeString);
        viewHolder.nameText.setText(item.getName());
        viewHolder.contentText.setText(item.getContent());
        viewHolder.commentText.setText(Html.fromHtml(item.getHtmlContent()));
        // The reply button carries the row's holder as its tag, which lets the click handler reach
        // this row's views.
        viewHolder.replyButton.setTag(viewHolder);

        // Each bind records a "chat" entry keyed as name_commentId, e.g. "guest_42". Rows are
        // rebound on scroll, so the same key can be recorded many times, and a null id gives
        // "guest_null".
        CommentData.record("chat", String.format("%s_%d",item.getName(), item.getCommentId()));
        
        // The quote view is hidden when the HTML renders to blank text and shown otherwise. Both
        // branches are needed because recycled rows keep their previous visibility.
        if (viewHolder.commentText.getText().toString().trim().equals("")) {
            view.findViewById(R.id.txt_comment).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.txt_comment).setVisibility(View.VISIBLE);
        }

        viewHolder.replyButton.setOnClickListener(new ReplyClickListener(this));
        return view;
    }

    /**
     * Caches a row's child views, looked up once per inflated row.
     */
    class ViewHolder {
        public ViewHolder(View view) {
            photo = (ImageView) view.findViewById(R.id.img_photo);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            timeText = (TextView) view.findViewById(R.id.txt_time);
            contentText = (TextView) view.findViewById(R.id.txt_content);
            commentText = (TextView) view.findViewById(R.id.txt_comment);
            replyButton = (ImageView) view.findViewById(R.id.btn_reply);
        }

        public ImageView photo;
        public TextView nameText;
        public TextView timeText;
        public TextView contentText;
        public TextView commentText;
        public ImageView replyButton;
    }

}
