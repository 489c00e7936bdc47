// Stand-in for the Umeng community SDK (not the real SDK): a topic feeds are posted to.
package com.umeng.comm.core.beans;

public class Topic extends BaseBean {
	public String id = "";
	public String name = "";

	public static final JsonCreator<Topic> CREATOR = new JsonCreator<Topic>(Topic.class);
}
