/*
 * Base class for a timed welcome screen. onCreate lets the subclass list its pictures, upgrades
 * the pic database with them and sets up the overlay state. The subclass then calls showView or
 * showBackground, which set the content and post a StartActivityRunnable. After delayMillis that
 * runnable starts the next activity and finishes this one.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public abstract class MyWelcomeActivity extends Activity {

    ActivityHelper.OverlayState overlay;

    /**
     * 跳转到下一页面前的延迟时间(ms)
     */
    int delayMillis = 500;
    /**
     * Affects only showView or showBackground calls made after it, since the delay is read when
     * the start is scheduled.
     */
    public void setDelayMillis(int ms) {
        delayMillis = ms;
    }

    TextView textView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.init(this);
        
        ArrayList<UiUtils.PictureItem> pictures = new ArrayList<UiUtils.PictureItem>();
        loadPictures(pictures);
        MyDBManager.upgradeDatabase(this, "pic", pictures);

        overlay = new ActivityHelper.OverlayState(this);
        ActivityHelper.onCreate(overlay);

    }

    /**
     * 填充欢迎页所需的图片
     * @param pictures 图片列表
     */
    protected abstract void loadPictures(ArrayList<UiUtils.PictureItem> pictures);

    @Override
    public void finish() {
        super.finish();
        // Overlay cleanup runs on every finish, including the one made by the scheduled start.
        ActivityHelper.onFinish(overlay);
    }

    private void scheduleStart(Class<?> clazz) {
        UiUtils.postDelayed(new StartActivityRunnable(this, clazz), delayMillis);
    }

    /**
     * 自定义欢迎页view
     * @param view contentview
     */
    public void showView(View view, Class<?> clazz) {
        super.setContentView(view);
        scheduleStart(clazz);
    }

    public void showBackground(int res, Class<?> clazz) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(res);
        super.setContentView(imageView);
        scheduleStart(clazz);
    }

}
