// Stand-in for the Umeng community SDK (not the real SDK): holds the image picker in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.imagepicker.ImagePicker;

public class ImagePickerManager {
	private static final ImagePickerManager instance = new ImagePickerManager();
	private final ImagePicker current = new ImagePicker();

	public static ImagePickerManager getInstance() {
		return instance;
	}

	public ImagePicker getCurrentSDK() {
		return current;
	}
}
