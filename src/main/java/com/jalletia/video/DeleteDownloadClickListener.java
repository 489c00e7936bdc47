/*
 * Click handler that removes a cached video. It reads the row item from the clicked view's tag and
 * takes its DownloadInfo. Depending on the owning view's downloadingMode, it either cancels the
 * download by task id or deletes the finished download. It then shows a toast and refreshes the
 * list.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.ToastUtils;
import com.youku.service.download.DownloadInfo;

class DeleteDownloadClickListener implements View.OnClickListener {
	final YKVideoCachedActivity.YKVideoCachedView cachedView;

	DeleteDownloadClickListener(YKVideoCachedActivity.YKVideoCachedView cachedView) {
		this.cachedView = cachedView;
	}

	@Override
	public void onClick(View v) {
		YKVideoCachedActivity.YKVideoCachedItem item = (YKVideoCachedActivity.YKVideoCachedItem) v.getTag();
		DownloadInfo info = (DownloadInfo) item.getEntry().data;
		
		if (cachedView.downloadingMode) {
			cachedView.downloadManager.deleteDownloading(info.taskId);
			ToastUtils.show(cachedView.getContext(), "视频已取消下载");
		} else {
			cachedView.downloadManager.deleteDownloaded(info);
			ToastUtils.show(cachedView.getContext(), "视频已删除");
		}
		cachedView.refresh();
	}
}
