package com.jalletia.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import webhost.WebHost;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
	/**
	 * Waits up to 10 s for each live DownloadTask.DownloadThread, found among all threads of the
	 * JVM, so a paused or finished download has stopped writing before its progress is read.
	 */
	static void joinDownloads() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof DownloadTask.DownloadThread) {
				t.join(10000);
			}
		}
	}

	/** Paused after the first read of each range, resumed, and every byte fetched once. */
	@Test
	public void pauseAndResumeWritesTheServedFile() throws Exception {
		WebHost.start();
		File site = new File("stubs/web/sites/download.test");
		File served = new File(site, "file.bin");
		site.mkdirs();
		byte[] data = new byte[60000];
		new Random(1).nextBytes(data);
		Files.write(served.toPath(), data);
		try {
			// bytes reported, failures, file length
			final int[] got = new int[3];
			Handler handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					// Message 1 carries a byte count in arg1; any other message counts as a
					// failure.
					if (msg.what == 1) {
						got[0] += msg.arg1;
					} else {
						got[1]++;
					}
				}
			};
			File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "file.bin");
			DownloadTask task = new DownloadTask("http://download.test/file.bin", out.getPath(), 3,
					RuntimeEnvironment.getApplication(), handler);
			task.fetchLength(value -> got[2] = value);
			// Polls up to 500 times, 10 ms apart, idling the main looper so a length delivered
			// there can set got[2].
			for (int i = 0; i < 500 && got[2] == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(data.length, got[2]);

			task.start();
			task.pause();
			joinDownloads();
			DownloadProgress paused = task.getInfo();
			assertEquals(data.length, paused.totalLength);
			// Pausing right after the start must leave part of the file done, strictly between 0
			// and the full length.
			assertTrue(paused.completed > 0 && paused.completed < data.length);

			task.start();
			joinDownloads();
			shadowOf(Looper.getMainLooper()).idle();
			assertArrayEquals(data, Files.readAllBytes(out.toPath()));
			assertEquals(data.length, task.getInfo().completed);
			// A total equal to the file length shows that no bytes were reported twice across the
			// resume.
			assertEquals(data.length, got[0]);
			assertEquals(0, got[1]);
		} finally {
			served.delete();
			site.delete();
		}
	}
}
