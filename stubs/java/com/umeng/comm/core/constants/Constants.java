// Stand-in for the Umeng community SDK (not the real SDK): constants.
package com.umeng.comm.core.constants;

public class Constants {
	/** Request code of the image picker screen. */
	public static final int PICK_IMAGE_REQ_CODE = 11;
}
