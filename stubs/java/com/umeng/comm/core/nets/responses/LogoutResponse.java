// Stand-in for the Umeng community SDK (not the real SDK): the answer to a sign-out.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class LogoutResponse extends Response {
}
