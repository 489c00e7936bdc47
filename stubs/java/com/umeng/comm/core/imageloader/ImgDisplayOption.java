// Stand-in for the Umeng community SDK (not the real SDK): images shown while loading and on failure.
package com.umeng.comm.core.imageloader;

public class ImgDisplayOption {
	public int mLoadingResId;
	public int mLoadFailedResId;
}
