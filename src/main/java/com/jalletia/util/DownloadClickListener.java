/*
 * On tap, swaps the download button for a progress bar and fetches the URL on a new thread. Then,
 * back on the UI thread, it hides the bar and sets the buttons from whether the file now exists,
 * toasting on failure.
 */
package com.jalletia.util;

import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads a row's audio to its key under the audio cache dir, then shows its play buttons. */
class DownloadClickListener implements View.OnClickListener {
	final MyAudioListActivity.MyAudioList.AudioItemView view;

	DownloadClickListener(MyAudioListActivity.MyAudioList.AudioItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		final MyAudioListActivity.AudioItem audio = view.audio;
		// The target file is fixed at tap time from the row's key, before the row can be rebound
		// to other audio.
		final File file = new File(CacheDirs.getAudioCacheDir() + view.getKey());
		ResUtil.setGone(view.downloadButton, true);
		ResUtil.setGone(view.loadingBar, false);
		new Thread() {
			@Override
			public void run() {
				final boolean ok = download(audio.url, file);
				// Posting to the view moves the UI changes back onto the main thread.
				view.post(new Runnable() {
					@Override
					public void run() {
						ResUtil.setGone(view.loadingBar, true);
						// The row may show another audio by now.
						view.updateButtons(view.isDownloaded());
						if (!ok) {
							ToastUtils.show(view.getContext(), "下载失败");
						}
					}
				});
			}
		}.start();
	}

	/** Writes to a temporary file first, so a broken download never counts as downloaded. */
	static boolean download(String url, File file) {
		// E.g. ".../audio/k.mp3" is downloaded into ".../audio/k.mp3.tmp" first.
		File tempFile = new File(file.getPath() + ".tmp");
		try {
			file.getParentFile().mkdirs();
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(tempFile);
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			// Success is the result of the rename, so a failed rename also reports false.
			return tempFile.renameTo(file);
		} catch (Exception e) {
			ResUtil.logError("download " + url, e);
			// Removes whatever partial data the failed attempt left behind.
			tempFile.delete();
			return false;
		}
	}
}
