/*
 * A fixed value that pairs the file's total byte count with the bytes written so far for one URL.
 */
package com.jalletia.download;

/**
 * Progress of a download: bytes in all ranges and bytes written.
 */
public class DownloadProgress {
	public final int totalLength;
	public final int completed;
	public final String url;

	public DownloadProgress(int totalLength, int completed, String url) {
		this.totalLength = totalLength;
		this.completed = completed;
		this.url = url;
	}
}
