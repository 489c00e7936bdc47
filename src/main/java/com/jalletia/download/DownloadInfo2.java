package com.jalletia.download;

/**
 * Progress of a download: bytes in all ranges and bytes written.
 */
public class DownloadInfo2 {
	public final int totalLength;
	public final int completed;
	public final String url;

	public DownloadInfo2(int totalLength, int completed, String url) {
		this.totalLength = totalLength;
		this.completed = completed;
		this.url = url;
	}
}
