/*
 * A launch screen with no pictures that shows a black tiled background and then opens
 * MainActivity, with no delay.
 */
package com.jalletia.qmtj;

import android.os.Bundle;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {
	@Override
	protected void loadPictures(ArrayList<UiUtils.PictureItem> items) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero delay is set before showBackground, so the wait applies when MainActivity is
		// opened.
		setDelayMillis(0);
		showBackground(R.drawable.bg_black_tile, MainActivity.class);
	}
}
