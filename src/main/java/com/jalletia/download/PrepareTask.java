/*
 * Prepares a DownloadTask. In the background it calls fetchFileSize, divides fileLength into
 * threadCount ranges and stores them in task.ranges. It then passes the length to the listener on
 * the UI thread.
 */
package com.jalletia.download;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fetches the file size in the background, then splits the file into one range per thread and
 * reports the size.
 */
class PrepareTask extends AsyncTask<Void, Void, Integer> {
	final DownloadTask task;
	final DownloadTask.ProgressListener listener;

	PrepareTask(DownloadTask task, DownloadTask.ProgressListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		task.fetchFileSize();
		ArrayList<DownloadRange> ranges = new ArrayList<DownloadRange>();
		// threadCount must be above zero. For fileLength 10 and 3 threads, block is 3 and the
		// ranges are 0-2, 3-5 and 6-9.
		int block = task.fileLength / task.threadCount;
		for (int i = 0; i < task.threadCount; i++) {
			// The last range also takes the bytes the division leaves over.
			int end = i == task.threadCount - 1 ? task.fileLength - 1 : (i + 1) * block - 1;
			ranges.add(new DownloadRange(i, i * block, end, 0, task.url));
		}
		// Replaces any earlier ranges in one assignment after all are built.
		task.ranges = ranges;
		return task.fileLength;
	}

	@Override
	protected void onPostExecute(Integer length) {
		if (listener != null) {
			// onPostExecute runs on the main thread, so the listener may touch views; a null
			// listener is skipped.
			listener.onProgress(length);
		}
	}
}
