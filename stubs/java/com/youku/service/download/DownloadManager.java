// Stand-in for the Youku SDK's download service: keeps the list of downloads that the caching
// screens show and delete. Nothing is fetched, so a queued download stays at progress 0.
package com.youku.service.download;

import java.util.ArrayList;

public class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();
	private final ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
	private int lastTask;

	public static DownloadManager getInstance() {
		return instance;
	}

	/** Queues a video; returns its record. */
	public synchronized DownloadInfo createDownload(String vid, String title) {
		DownloadInfo info = new DownloadInfo();
		info.taskId = String.valueOf(++lastTask);
		info.videoid = vid;
		info.title = title;
		downloads.add(info);
		return info;
	}

	public synchronized ArrayList<DownloadInfo> getDownloadingData() {
		return select(false);
	}

	public synchronized ArrayList<DownloadInfo> getDownloadedData() {
		return select(true);
	}

	private ArrayList<DownloadInfo> select(boolean finished) {
		ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();
		for (DownloadInfo info : downloads) {
			if (info.isFinished() == finished) list.add(info);
		}
		return list;
	}

	public synchronized boolean isDownloadFinished(String vid) {
		for (DownloadInfo info : select(true)) {
			if (info.videoid.equals(vid)) return true;
		}
		return false;
	}

	public synchronized void deleteDownloading(String taskId) {
		for (DownloadInfo info : select(false)) {
			if (info.taskId.equals(taskId)) downloads.remove(info);
		}
	}

	public synchronized boolean deleteDownloaded(DownloadInfo info) {
		return downloads.remove(info);
	}
}
