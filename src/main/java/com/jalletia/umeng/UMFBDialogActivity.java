/*
 * Feedback conversation screen. onCreate binds the layout views, builds the feedback object from
 * com.umeng.fb.a_2, attaches ReplyAdapter and loads replies. The adapter reads the list returned
 * by feedback.a() on every call instead of keeping its own copy, so it always reflects that list.
 * The send button, the pull-to-refresh listener and ReplyHandler are each given this activity.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UMFBDialogActivity extends MyPageActivity {

    // 回复消息列表
    private ListView replyList;
    // 发送消息按钮
    private Button sendButton;
    EditText contentInput;
    private Context activityContext;
    // 回复的数据适配器
    ReplyAdapter adapter;
    final private int viewTypeCount = 2;
    final private int userReplyType = 0;
    final private int devReplyType = 1;
    com.umeng.fb.a.b feedback;
    SwipeRefreshLayout refreshLayout;
    Handler handler=new ReplyHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. setContentView must come before initPageLayout's findViewById calls.
        // feedback must be set before the adapter is attached, because every adapter method reads
        // it. The adapter must exist before loadReplies notifies it.
        setContentView(R.layout.activity_custom);
        activityContext = this; 
        initPageLayout();
        feedback = new com.umeng.fb.a_2(this).b();
        adapter=new ReplyAdapter();
        replyList.setAdapter(adapter);
        loadReplies();
    }

    /**
     * 初始化控件，包括ListView,按钮，输入框
     */
    private void initPageLayout() {
        replyList = (ListView) findViewById(R.id.fb_reply_list);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        contentInput = (EditText) findViewById(R.id.fb_send_content);
        refreshLayout=(SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        // 设置发送按钮的监听器
        sendButton.setOnClickListener(new SendClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 加载回复
     */
     final void loadReplies() {
        // The callback is handed over and the list is redrawn at once with whatever it holds at
        // that moment.
        feedback.a(new ReplyLoadCallback(this));
        adapter.notifyDataSetChanged();
    }

    class ReplyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return feedback.a().size();
        }

        @Override
        public Object getItem(int position) {
            return feedback.a().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        
        /**
         * The two types match the two row layouts, so the ListView only passes getView a recycled
         * row built for the same kind of reply, and the holder cast below stays valid.
         */
        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }
        
        @Override
        public int getItemViewType(int position) {
            if("dev_reply".equals(feedback.a().get(position).j)){
                return devReplyType;
            }else{
                return userReplyType;
            }
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            com.umeng.fb.a.i reply=feedback.a().get(position);
            ReplyHolder holder = null;
            // 如果convertView为空，说明这是第一次加载
            if (convertView == null) {
                // 如果是开发者的回复，使用开发者回复的布局
                View replyView=null;
                if("dev_reply".equals(reply.j)){
                    // Inflated with a null parent, so the root layout parameters of the row layout
                    // are not applied.
                    replyView = LayoutInflater.from(activityContext)
                            .inflate(R.layout.custom_fb_dev_reply, null);
                }else{
                    replyView=LayoutInflater.from(activityContext)
                            .inflate(R.layout.custom_fb_user_reply, null);
                    
                }
                holder = new ReplyHolder();
                holder.content = (TextView) replyView
                        .findViewById(R.id.fb_reply_content);
                holder.progressBar = (ProgressBar) replyView
                        .findViewById(R.id.fb_reply_progressBar);
                holder.failedIcon = (ImageView) replyView
                        .findViewById(R.id.fb_reply_state_failed);
                holder.dateText = (TextView) replyView
                        .findViewById(R.id.fb_reply_date);
                replyView.setTag(holder);   
                convertView=replyView;
            } else {
                holder = (ReplyHolder) convertView.getTag();
            }
            holder.content.setText(reply.g);
            // Send-state icons are updated only for user rows. An l of "not_sent" shows the failed
            // icon, "sending" shows the progress bar, and any other value hides both.
            if (!"dev_reply".equals(reply.j)) {
                if ("not_sent".equals(reply.l)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }
                if ("sending".equals(reply.l)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
            // The date is hidden by default. It shows only when the next reply's k is more than
            // 100000 ms (100 s) after this reply's, since Date treats k as milliseconds. For
            // example, k values 0 and 150000 show this row's time, and the last row never shows
            // one.
            holder.dateText.setVisibility(View.GONE);
            if (position + 1 < feedback.a().size()) {
                long newTimeInMillis = feedback.a().get(position + 1).k;
                if (newTimeInMillis - reply.k > 100000) {
                    Date date = new Date(reply.k);
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    holder.dateText.setText(sdf.format(date));
                    holder.dateText.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
        
        class ReplyHolder {
            TextView content;
            TextView dateText;
            ProgressBar progressBar;
            ImageView failedIcon;
        }
    }
}
