/*
 * Holds one thread's fixed slice of a download and its changing written count. PrepareTask creates
 * ranges with a count of 0.
 */
package com.jalletia.download;

/**
 * One thread's byte range of the file (inclusive at both ends) and how much of it is written.
 */
public class DownloadRange {
	private final int index, start, end;
	private final String url;
	/** Written by the range's download thread, read by getInfo on any thread. */
	volatile int downloaded;

	public DownloadRange(int index, int start, int end, int downloaded, String url) {
		this.index = index;
		// For start 3 and end 5, the range covers three bytes.
		this.start = start;
		this.end = end;
		this.downloaded = downloaded;
		this.url = url;
	}

	public int getIndex() {
		return index;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public String getUrl() {
		return url;
	}
}
