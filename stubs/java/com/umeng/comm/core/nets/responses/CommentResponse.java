// Stand-in for the Umeng community SDK (not the real SDK): a page of comments.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;

import java.util.List;

public class CommentResponse extends AbsResponse<List<Comment>> {
}
