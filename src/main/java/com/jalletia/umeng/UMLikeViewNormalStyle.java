package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.R;
import com.jalletia.util.ResUtil;

public class UMLikeViewNormalStyle extends UMLikeView {

    /**
     * Both constructors apply a horizontal, 35dp style. No service is bound, so bindShareUrl or
     * bindService must be called before toggleLike or a click.
     */
    private void initStyle() {
        setOrientation(HORIZONTAL);
        int iconSize = ResUtil.getDimensionPixelSize(R.dimen.dp35);
        setIconSize(iconSize, iconSize);

        setTextColor(ResUtil.getColor(R.color.font_zheng_wen2));
        setTextSize(ResUtil.getDimensionPixelSize(R.dimen.sp14));
    }

    public UMLikeViewNormalStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public UMLikeViewNormalStyle(Context context) {
        super(context);
        initStyle();
    }

}
