// Stand-in for the Umeng community SDK (not the real SDK): an answer carrying a result and the opaque
// address of its next page.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class AbsResponse<T> extends Response {
	public T result;
	public String nextPageUrl;
}
