// Stand-in for the Umeng community SDK (not the real SDK): the images of one feed in a user's album.
package com.umeng.comm.core.beans;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem extends BaseBean {
	public String id = "";
	public List<ImageItem> images = new ArrayList<ImageItem>();

	public static final JsonCreator<AlbumItem> CREATOR = new JsonCreator<AlbumItem>(AlbumItem.class);
}
