package com.jalletia.util;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Banner recommending other apps, served by an ad network. The app reaches none, so there is no
 * banner to show.
 */
public class Recommend {
	public static class RecommendView extends LinearLayout {
		RecommendView(Context context) {
			super(context);
		}
	}

	/** Null: nothing to recommend. */
	public static RecommendView create(Context context) {
		return null;
	}
}
