/*
 * Stacks weighted content views above a fixed-height comment bar in a vertical layout. Content
 * added through addChildView, addViewById, addScrollableView or attachLoader goes in at index 0
 * and shares the leftover height by weight. showComment appends the bar built by CommentPrefetcher
 * at the bottom and replaces any earlier bar.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.chat.model.CommentData;
import com.jalletia.util.ResUtil;

public class MyCommentView extends LinearLayout {
    View commentView= null;
    CommentPrefetcher loader;
    
    private void setupVertical() {
        setOrientation(VERTICAL);
    }
    
    public MyCommentView(Context context) {
        super(context);
        setupVertical();
    }
    
    public MyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupVertical();
     }
    
    
    public View addViewById(int res){
        return addChildView(ResUtil.inflate(res));
    }
    
    /**
     * Index 0 puts each new view above those added before it and above the bar; with height 0 and
     * weight 1, two such children each get half the height the bar leaves.
     */
    public View addChildView(View view){
        addView(view, 0, 
                new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return view;
    }
    
    /**
     * Returns the inner view, not the ScrollView that was actually added to this layout.
     */
    public View addScrollableView(View view){
        ScrollView svView=new ScrollView(getContext());
        svView.addView(view);
        addView(svView, 0, 
                new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return view;
    }
    
    public void showComment(CommentData data){
        if(commentView!=null){
            removeView(commentView);
        }
        loader=new CommentPrefetcher(getContext(), data);
        commentView=loader.createItemView(true);
        addView(commentView, 
                LayoutParams.MATCH_PARENT, CommentPrefetcher.ITEM_HEIGHT);
    }
    
    /** Puts the page loader above the comment bar. */
    public void attachLoader(View loader){
        addChildView(loader);
    }

    /**
     * Before the first showComment there is no bar, so this does nothing.
     */
    public void setCommentHidden(boolean hidden){
        if(commentView!=null){
            ResUtil.setGone(commentView, hidden);
        }
    }
}
