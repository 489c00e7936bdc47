// Stand-in for the Umeng community SDK (not the real SDK): a page of topics.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Topic;

import java.util.List;

public class TopicResponse extends AbsResponse<List<Topic>> {
}
