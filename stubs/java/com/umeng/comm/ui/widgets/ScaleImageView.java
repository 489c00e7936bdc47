// Stand-in for the Umeng community SDK (not the real SDK): the image view of the image viewer, fitting
// the image into the screen.
package com.umeng.comm.ui.widgets;

import android.content.Context;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
	public ScaleImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
