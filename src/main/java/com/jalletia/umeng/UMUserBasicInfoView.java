/*
 * Profile header that shows an avatar, a name and a gender icon on a white, horizontally centred
 * panel with 40dp top and bottom padding. initViews inflates the layout before looking up its
 * three views. setUserInfo fills them from a UserInfo, whose platform-gender constructor maps the
 * gender through convertGender.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AsyncImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.socialize.bean.Gender;

public class UMUserBasicInfoView extends MyLinearLayout {

    public static class UserInfo {
        public UserInfo(String userName, String avatarUrl, Gender platformGender) {
            // Converts the platform gender, then delegates to the CommUser.Gender constructor.
            this(userName, avatarUrl, convertGender(platformGender));
        }

        /**
         * Anything other than MALE or FEMALE maps to MALE. A null platformGender throws
         * NullPointerException at the switch.
         */
        public static CommUser.Gender convertGender(Gender platformGender) {
            CommUser.Gender gender=CommUser.Gender.MALE;
            switch(platformGender){               
            case MALE:
                gender=CommUser.Gender.MALE;
                break;
            case FEMALE:
                gender=CommUser.Gender.FEMALE;
                break;
            }
            
            return gender;
        }

        public String name;
        public String avatarUrl;
        /**
         * Read by the switch in setUserInfo, which throws NullPointerException when this is null.
         */
        public CommUser.Gender gender;

        /**
         * Stores the values as given, without null checks.
         */
        public UserInfo(String name, String avatarUrl, CommUser.Gender gender) {
            this.name = name;
            this.avatarUrl = avatarUrl;
            this.gender = gender;
        }
    }

    ImageView avatar;
    TextView nameText;
    ImageView genderIcon;

    // 显示图片的配置
    AsyncImageLoader avatarLoader;
    /**
     * The same drawable serves as the loader's default and as the logged-out avatar background.
     */
    final int defaultAvatarRes = R.drawable.umeng_socialize_default_avatar;

    public UMUserBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UMUserBasicInfoView(Context context) {
        super(context);
        initViews();
    }
    

    private void initViews() {
        avatarLoader = new AsyncImageLoader(defaultAvatarRes);
        // Must come before the findViewById calls below, which look up ids in this inflated
        // layout.
        inflateContent(R.layout.um_user_basic_info);
        this.setBackgroundColor(ResUtil.getColor(R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);
        final int padding = ResUtil
                .getDimensionPixelSize(R.dimen.dp40);
        this.setPadding(0, padding, 0, padding);

        avatar = (ImageView) findViewById(R.id.icon);
        genderIcon = (ImageView) findViewById(R.id.gender);
        nameText = (TextView) findViewById(R.id.name);
    }

    /**
     * A null userInfo shows placeholder text, the default avatar and the unknown-gender icon, set
     * as view backgrounds. Otherwise the avatar image is loaded through avatarLoader from the URL
     * as given, and any gender other than MALE or FEMALE gets the unknown icon.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            nameText.setText("未登录");
            avatar.setBackgroundResource(defaultAvatarRes);
            genderIcon.setBackgroundResource(R.drawable.gender_unknown);
        } else {
            avatarLoader.displayImage(avatar, userInfo.avatarUrl);
            nameText.setText(userInfo.name);
            switch (userInfo.gender) {
            case MALE:
                genderIcon.setBackgroundResource(R.drawable.gender_male);
                break;
            case FEMALE:
                genderIcon.setBackgroundResource(R.drawable.gender_female);
                break;
            default:
                genderIcon.setBackgroundResource(R.drawable.gender_unknown);
                break;
            }
        }
    }
}
