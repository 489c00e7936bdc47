// Stand-in for the Umeng community SDK (not the real SDK): a page of album images, one item per feed.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.AlbumItem;

import java.util.List;

public class AlbumResponse extends AbsResponse<List<AlbumItem>> {
}
