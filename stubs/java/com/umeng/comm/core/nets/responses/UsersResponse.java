// Stand-in for the Umeng community SDK (not the real SDK): a page of users (fans or followings).
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

import java.util.List;

public class UsersResponse extends AbsResponse<List<CommUser>> {
}
