// Stand-in for the Umeng community SDK (not the real SDK): a page of feeds.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;

import java.util.List;

public class FeedsResponse extends AbsResponse<List<FeedItem>> {
}
