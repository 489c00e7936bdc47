// Stand-in for the Umeng community SDK (not the real SDK): holds the image uploader in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.image.ImageUploader;

public class ImageUploaderManager {
	private static final ImageUploaderManager instance = new ImageUploaderManager();
	private final ImageUploader current = new ImageUploader();

	public static ImageUploaderManager getInstance() {
		return instance;
	}

	public ImageUploader getCurrentSDK() {
		return current;
	}
}
