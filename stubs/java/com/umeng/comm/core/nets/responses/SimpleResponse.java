// Stand-in for the Umeng community SDK (not the real SDK): the answer to a post, with the new id.
package com.umeng.comm.core.nets.responses;

public class SimpleResponse extends AbsResponse<Object> {
	public String id;
}
