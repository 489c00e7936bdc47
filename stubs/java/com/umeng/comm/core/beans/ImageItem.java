// Stand-in for the Umeng community SDK (not the real SDK): one image of a feed, as paths or URLs.
package com.umeng.comm.core.beans;

public class ImageItem extends BaseBean {
	public String thumbnail = "";
	public String middleImageUrl = "";
	public String originImageUrl = "";

	public ImageItem() {
	}

	public ImageItem(String thumbnail, String middle, String origin) {
		this.thumbnail = thumbnail;
		this.middleImageUrl = middle;
		this.originImageUrl = origin;
	}

	public static final JsonCreator<ImageItem> CREATOR = new JsonCreator<ImageItem>(ImageItem.class);
}
