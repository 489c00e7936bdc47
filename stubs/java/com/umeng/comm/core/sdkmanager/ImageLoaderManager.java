// Stand-in for the Umeng community SDK (not the real SDK): holds the image loader in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.imageloader.UMImageLoader;

public class ImageLoaderManager {
	private static final ImageLoaderManager instance = new ImageLoaderManager();
	private final UMImageLoader current = new UMImageLoader();

	public static ImageLoaderManager getInstance() {
		return instance;
	}

	public UMImageLoader getCurrentSDK() {
		return current;
	}
}
