/*
 * Multi-threaded HTTP download that splits one file into byte ranges and reports progress and
 * failures through an Android Handler. fetchLength hands off to PrepareTask, and fetchFileSize
 * reads the content length and pre-sizes the target file. ranges must be set before start, which
 * launches one DownloadThread per unfinished range. Each thread requests its range with an HTTP
 * Range header, writes at the matching file offset and records its byte count in its
 * DownloadRange, so getInfo can total progress and a later start resumes where each range stopped.
 * pause sets the volatile state, which the threads check after each write.
 */
package com.jalletia.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalletia.util.UiUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadTask {
	
	// Read by the download threads, so a pause from another thread is seen.
	private volatile int state ;
	
	private static final int STATE_IDLE = 1;
	private static final int STATE_DOWNLOADING = 2;
	private static final int STATE_PAUSED = 3;
	
	public interface ProgressListener {
		void onProgress(int value);
	}
	/**
	 * Content length from the server, which is -1 when none is sent. Threads refuse to run while
	 * it is below 1.
	 */
	int fileLength;
	String url;
	int threadCount;
	private String filePath;
	private Handler handler;
	/**
	 * Set outside this class before start. Each thread writes progress to ranges.get(index), so
	 * list positions must match range indexes.
	 */
	List<DownloadRange> ranges;
	
	public DownloadTask(String url, String filePath, int threadCount, Context context,Handler handler) {
		this.state = STATE_IDLE;
		this.url = url;
		this.filePath = filePath;
		this.threadCount = threadCount;
		this.handler=handler;
	}

	public boolean isDownloading() {
		return state == STATE_DOWNLOADING;
	}

	public void fetchLength(final ProgressListener progressListener) {
		new PrepareTask(this, progressListener).execute();
		
	}

	public DownloadProgress getInfo() {
		int totalLength = 0, totalCompleted = 0;
		
		// Each range's size is end - start + 1 because end is inclusive. For example, ranges 0-499
		// and 500-999 give totalLength 1000. ranges must be set before this is called.
		for(DownloadRange r : ranges) {
			int completed = r.getDownloaded();
			totalCompleted += completed;
			totalLength += r.getEnd() - r.getStart() + 1;
		}
		
		return new DownloadProgress(totalLength, totalCompleted, url);
	}

	@SuppressWarnings("resource")
	final void fetchFileSize() {
		HttpURLConnection conn = null;
		RandomAccessFile accessFile = null;
		
		try {
			URL url = new URL(this.url);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			this.fileLength =  conn.getContentLength();//根据响应获取文件大小
			
			File file = new File(filePath);
			
			if(!file.exists()) {
				file.createNewFile();
			}
			//创建可供随机写入的文件
			accessFile = new RandomAccessFile(file, "rwd");
			// Pre-sizing the file lets every thread seek to its own offset and write
			// independently.
			accessFile.setLength(fileLength);
		}
		catch(Exception e) {
			UiUtils.logError("获取下载文件大小时出错", e);
		} finally {
			// Closed on failure too; each is null when the step that opens it failed.
			try {
				if (accessFile != null) accessFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null) conn.disconnect();
		}
	}
	
	private boolean isValid(String response) {
		return true;
	}
	
	public void start() {
		
		// The DOWNLOADING check keeps a second start from launching duplicate threads. After
		// pause, state is PAUSED, so start launches threads again from each range's recorded
		// progress.
		if(ranges == null || state == STATE_DOWNLOADING) {
			return;
		}
		state =STATE_DOWNLOADING;
		for(DownloadRange r : ranges) {
			// A range written to its end needs no thread on resume.
			if (r.getDownloaded() > r.getEnd() - r.getStart()) continue;
			// For start 0 and end 99 the range holds 100 bytes: downloaded 100 skips it, while 99
			// still starts a thread for byte 99.
			new DownloadThread(r.getIndex(), r.getStart(), r.getEnd(), r.getDownloaded(), r.getUrl()).start();
		}
	}
	
	public class DownloadThread extends Thread {
		private int index;
		private int start;
		private int end;
		private int downloaded;
		private String url;
		
		public DownloadThread(int index, int start, int end, int downloaded, String url) {
			this.index = index;
			this.start = start;
			this.end = end;
			this.downloaded = downloaded;
			this.url = url;
		}
		
		
		private void notifyFailure() {
			Message msg=Message.obtain();
			// what 2 tells the handler a range failed; no range index is sent with it.
			msg.what=2;
			handler.sendMessage(msg);
		}
		
		@Override
		public void run() {
			if(DownloadTask.this.fileLength < 1) {//下载尚未开始
				notifyFailure();
				return;
			}
			HttpURLConnection conn = null;
			RandomAccessFile accessFile = null;
			InputStream stream = null;
			try {
				URL url = new URL(this.url);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				
				//下载分块，线程开始和结束位置
				int startPos = this.start + this.downloaded;//开始位置
				// The end is inclusive, matching DownloadRange. For example, start 500, downloaded
				// 120 and end 999 request bytes=620-999.
				conn.setRequestProperty("Range", "bytes=" + startPos + "-" + this.end);//设置获取实体数据的范围
				
				accessFile = new RandomAccessFile(DownloadTask.this.filePath, "rwd");//要写入的文件
				// Seeks to the same offset the request starts at, so resumed bytes land where the
				// previous run stopped.
				accessFile.seek(this.start + this.downloaded);
				
				stream = conn.getInputStream();//获取流
				
				//开始下载
				byte[] buffer = new byte[4096];
				int length = -1;
				while((length = stream.read(buffer)) != -1) {
					accessFile.write(buffer, 0, length);
					// Recorded in the range too, so getInfo and a resume after pause see it.
					downloaded += length;
					ranges.get(index).downloaded = downloaded;

					Message msg=Message.obtain();
					// what 1 carries the url and this chunk's byte count in arg1, at most 4096, so
					// the handler receives increments rather than totals.
					msg.what=1;
					msg.obj=this.url;
					msg.arg1=length;
					handler.sendMessage(msg);
					
					// Checked after the write and the record, so bytes already read are kept. The
					// loop ends, and finally closes the stream, file and connection.
					if(DownloadTask.this.state == STATE_PAUSED) {
						break;
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
				notifyFailure();
				
			} finally {
				
				try {
					// Each is null when the step that opens it failed.
					if (stream != null) stream.close();
					if (accessFile != null) accessFile.close();
					if (conn != null) conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onMessage(String message){};

	public void pause() {
		// Threads stop after their current chunk, not at once.
		state = STATE_PAUSED;
	}

	public void reset() {
		// Changes only the state. Threads stop only on PAUSED, so running threads keep going.
		state = STATE_IDLE;
	}
}
