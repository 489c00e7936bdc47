/*
 * Static helpers shared by the app's activity classes. setupApp initializes UI utilities, picks
 * the ad entry matching AdManager's current ad type, runs analytics and community setup, and
 * clears the ad cache when banner caching is on. Each activity owns an OverlayState and calls
 * onCreate, onResume and onFinish at the matching lifecycle points. Those calls keep AppContext's
 * current activity and the night-mode window overlay in step, and play slide transitions. Other
 * helpers build tab item lists, handle the double back-press exit, open images in a viewer and add
 * a login icon to a page.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletia.advertise.AdManager;
import com.jalletia.advertise.MyAd;
import com.jalletia.base.AppContext;
import com.jalletia.community.CommunityHelper;
import com.jalletia.options.OptionsSettings;
import com.jalletia.umeng.UmengSetup;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.SudokuView;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.youku.player.YoukuPlayerBaseConfiguration;

import java.io.File;
import java.util.ArrayList;

public class ActivityHelper {

    static final String MIN_VERSION_KEY = "app_min_version";

    /**
     * Per-activity state for handleBackKey; lastBackTime starts far in the past, so the first back
     * press always shows the hint instead of exiting.
     */
    public static class ExitState {
        public long lastBackTime = -9999L;
        public String exitMessage = "再按一次退出软件";
        public boolean exitApp = false;
    }

    /**
     * Ad unit ids for each supported network; setupApp reads only the entry matching AdManager's
     * ad type, and an entry whose setter was never called stays null.
     */
    public static class AdConfig {
        MyAd.AdInfo adGdt = null;
        MyAd.AdInfo adAppx = null;
        MyAd.AdInfo ad360;

        private MyAd.AdInfo createAd(MyAd.AdType type, String bannerId, String splashId, String interstitialId) {
            MyAd.AdInfo adInfo = new MyAd.AdInfo();
            adInfo.type = type;
            adInfo.bannerId = bannerId;
            adInfo.splashId = splashId;
            adInfo.interstitialId = interstitialId;
            return adInfo;
        }

        public void setGdtAd(String bannerId, String splashId, String interstitialId) {
            adGdt = createAd(MyAd.AdType.TYPE_GDT, bannerId, splashId, interstitialId);
        }

        public void setAppxAd(String bannerId, String splashId, String interstitialId) {
            adAppx = createAd(MyAd.AdType.TYPE_APPX, bannerId, splashId, interstitialId);
        }

        public void set360Ad(String bannerId, String splashId, String interstitialId) {
            ad360 = createAd(MyAd.AdType.TYPE_360, bannerId, splashId, interstitialId);
        }
    }

    /**
     * When AdManager reports no ad type, no ad info is set at all.
     */
    public static void setupApp(Activity activity, AdConfig config) {

        UiUtils.init(activity);

        MyAd.AdType adType = AdManager.getAdType();
        if (adType != null) {
            switch (adType) {
                case TYPE_APPX:
                    AdManager.setAdInfo(config.adAppx);
                    break;
                case TYPE_360:
                    AdManager.setAdInfo(config.ad360);
                    break;
                case TYPE_GDT:
                    AdManager.setAdInfo(config.adGdt);
            }
        }

        UmengSetup.setup(activity, false);

        com.umeng.analytics.f.d(activity);
        com.umeng.analytics.f.a(new UmengConfigCallback(activity));
        CommunityHelper.init(activity);

        // Ad cache is cleared only when banner caching is enabled.
        if (AdManager.AdBannerView.isCacheEnabled()) {
            MyCacheManager.clearAdCache(activity);
        }
    }

    /**
     * 两次按下返回键（间隔不超过2秒）才退出
     */
    public static boolean handleBackKey(Activity activity, KeyEvent event, ExitState state) {
        // Only a back key-down is consumed and returns true; key-ups and other keys return false
        // so the caller handles them. Example: a first press at t=0 shows the toast, a second at
        // t=1500 ms finishes the activity, while one at t=2500 ms only shows the toast again and
        // restarts the two-second window.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long timeDelta = System.currentTimeMillis() - state.lastBackTime;
            if (timeDelta > 2 * 1000) {
                ToastUtils.show(activity.getApplicationContext(), state.exitMessage, Toast.LENGTH_SHORT);
                state.lastBackTime = System.currentTimeMillis();
            } else {
                activity.finish();
                // With exitApp set, the database and video player are released and the whole
                // process ends, not just this activity.
                if (state.exitApp) {
                    MyDBManager.releaseDatabase();
                    YoukuPlayerBaseConfiguration.exit();
                    System.exit(0);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Collects image-text items; each item carries a LaunchInfo naming the activity class and
     * extras to start.
     */
    public static class TabListBuilder {
        public ArrayList<ImageText.ImageTextItem> items = new ArrayList<>();

        public void addItem(String title, int imageResID, Class<? extends Activity> clazz, Bundle bundle) {
            // A null bundle is replaced by page arguments built from the title, so the launched
            // page still receives its title.
            if (bundle == null) {
                bundle = MyPageActivity.createArguments(title);
            }

            LaunchInfo info = new LaunchInfo(clazz, bundle);
            ImageText.ImageTextItem imageTextItem = new ImageText.ImageTextItem(title, imageResID, info);
            items.add(imageTextItem);
        }

        public void addSudokuItem(SudokuView.SudokuSelectView sudoKuView) {
            items.add(sudoKuView.blankItem);
        }
    }

    public static class LaunchInfo {
        public Class<? extends Activity> activityClass;
        public Bundle extras = null;

        public LaunchInfo(Class<? extends Activity> activityClass, Bundle extras) {
            this.activityClass = activityClass;
            this.extras = extras;
        }
    }

    /**
     * Turns off analytics, the overlay and the ad banner for an activity shown as a tab.
     */
    public static void setupAsTab(MyActivity activity) {
        activity.disableAnalytics();
        activity.hideOverlay();
        activity.setAdVisible(false);
    }

    public static void setupPageAsTab(MyPageActivity activity) {
        activity.hideNav();
        activity.enableSettings();
        setupAsTab(activity);
    }

    public static void openFile(File file) {
        // A missing file is ignored without any message.
        if (file.exists()) {
            openImage(Uri.fromFile(file));
        }
    }

    public static void openImage(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // Starts from whichever activity last called onCreate or onResume, so at least one of them
        // must have run.
        AppContext.getCurrentActivity().startActivity(intent);
    }

    /**
     * overlayView is non-null exactly while an overlay window is attached; once forceHidden is
     * set, applyOverlay removes the overlay and never adds a new one.
     */
    public static class OverlayState {
        public Activity activity;
        public TextView overlayView = null;
        public boolean optionsMenuHidden = false;
        public boolean analyticsDisabled = false;
        public boolean forceHidden = false;

        public OverlayState(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * 根据夜间模式设置添加或移除覆盖整个窗口的半透明遮罩
     */
    public static void applyOverlay(OverlayState state) {
        // Removal comes first: the overlay goes when it is force-hidden or night mode is off, and
        // overlayView is cleared so the add step below sees it is gone.
        if ((state.forceHidden || !OptionsSettings.isNightMode()) && state.overlayView != null) {
            WindowManager wm = (WindowManager) state.activity.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(state.overlayView);
            state.overlayView = null;
        }

        // Adds at most one overlay; the null check stops a second window when onResume follows
        // onCreate with night mode on.
        if (OptionsSettings.isNightMode() && state.overlayView == null && !state.forceHidden) {
            state.overlayView = new TextView(state.activity);
            // ARGB colour: alpha 0x99 over black dims the screen while the content still shows
            // through.
            state.overlayView.setBackgroundColor(0x99000000);

            // Full-size window that is neither touchable nor focusable, so taps and key input
            // reach the activity underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            params.y = 10;

            WindowManager wm = (WindowManager) state.activity.getSystemService(Context.WINDOW_SERVICE);
            wm.addView(state.overlayView, params);
        }
    }

    public static void overrideTransition(Activity activity, boolean isIn) {
        // Opening slides the new screen in from the right; closing reverses the direction.
        if (isIn) {
            activity.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
                    R.anim.umeng_fb_slide_out_from_left);
        } else {
            activity.overridePendingTransition(R.anim.umeng_fb_slide_in_from_left,
                    R.anim.umeng_fb_slide_out_from_right);
        }
    }

    public static void onCreate(OverlayState state) {
        // The activity is registered as current before anything else, so helpers such as openImage
        // have an activity to start from.
        AppContext.setCurrentActivity(state.activity);
        OptionsSettings.applyScreenMode(state.activity);

        overrideTransition(state.activity, true);
        applyOverlay(state);
    }

    public static void onFinish(OverlayState state) {
        overrideTransition(state.activity, false);
        // The closing activity's night overlay window is removed with it.
        state.forceHidden = true;
        applyOverlay(state);
    }

    public static void onResume(OverlayState state) {
        // The analytics call is skipped when analyticsDisabled is set.
        if (!state.analyticsDisabled) {
            com.umeng.analytics.f.b(state.activity);
        }
        // Re-registers this activity as current when it returns to the front, and re-checks the
        // overlay so a night mode change made elsewhere is applied.
        AppContext.setCurrentActivity(state.activity);
        applyOverlay(state);
    }

    public static void setupLoginPage(MyPage page) {
        // Adds a login icon to the page's action bar, handled by a new LoginClickListener.
        page.addActionBarIcon(R.drawable.login_white, new LoginClickListener());
    }

    public static void setupActivityLoginPage(MyPageActivity activity) {
        setupLoginPage(activity.page);
    }

}
