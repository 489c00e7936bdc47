// Stand-in for the Umeng community SDK (not the real SDK): a server answer; errCode 0 is success.
package com.umeng.comm.core.nets;

public class Response {
	public int errCode;
}
