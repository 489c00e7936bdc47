// Stand-in for the Youku SDK's download record: one video being or having been cached.
package com.youku.service.download;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
	public String taskId;
	public String videoid;
	public String title;
	/** 0..100 */
	public int progress;

	public boolean isFinished() {
		return progress >= 100;
	}
}
