/*
 * Replaces the base bar's buttons with inflated vertical radio buttons, takes the icon size from
 * the owning MyTabPageActivity, and uses a dp50 bar height instead of dp35.
 */
package com.jalletia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * Tab bar whose buttons have text under a square icon, sized by the activity's icon size.
 */
class VerticalTabBarView extends TabBarView {
    final MyTabPageActivity activity;

    VerticalTabBarView(MyTabPageActivity myTabPageActivity, Context context, boolean vertical) {
        super(context, vertical);
        activity = myTabPageActivity;
    }

    @Override
    protected MyRadioButton createTabButton(TabItem item) {
        MyRadioButton radioButton = (MyRadioButton) UiUtils.inflate(R.layout.my_radio_button_vertical);
        radioButton.setText(item.title);
        radioButton.setTag(item.index);
        radioButton.setTextColor(UiUtils.getColorStateList(R.drawable.s_main_tab_bar_font_color));

        // Every tab needs a valid iconRes here; the -1 default from the shorter TabItem
        // constructors is not a drawable resource.
        Drawable drawable = getResources().getDrawable(item.iconRes);
        drawable.setBounds(0, 0, activity.iconSize, activity.iconSize);
        radioButton.setCompoundDrawables(null, drawable, null, null);
        return radioButton;
    }

    @Override
    protected int getTabHeight() {
        // Called from the TabBarView constructor before activity is assigned, so it reads only
        // resources.
        return UiUtils.getDimensionPixelSize(R.dimen.dp50);
    }
}
