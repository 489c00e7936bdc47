/*
 * Measures and deletes cache files grouped by CacheType. getCacheFiles picks the roots for a type:
 * the audio cache dir; the ad download icon folder plus the files FileCollector gathers under its
 * apk folder; or, for any other type, the app's files and cache dirs plus any databases entry
 * whose name contains webview. getCacheSize sums those roots and formats the total. clearCache
 * walks each root and deletes files older than the current time, and clearCacheAsync hands the
 * type and wrapped callback to a ClearCacheThread.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * 管理缓存
 * 
 */
public class MyCacheManager {

	@SuppressLint("SdCardPath")
	private static ArrayList<File> getCacheFiles(Context context,
			CacheType cacheType) {
		ArrayList<File> cacheFiles = new ArrayList<File>();
		// Audio and ad types return early; every other type, CACHE_OTHER included, falls through
		// to the app directories below.
		if (cacheType == CacheType.CACHE_AUDIO) {
			cacheFiles.add(new File(CacheDirs.getAudioCacheDir()));
			return cacheFiles;
		} else if (cacheType == CacheType.CAHCE_AD) {
			String adPath = FileUtils.getAppDirectoryName(context)
					+ "/GDTDOWNLOAD";
			// When the ad folder is absent the list stays empty, so the size is 0 and clearing
			// does nothing for this type.
			if (FileUtils.fileExists(adPath)) {
				cacheFiles.add(new File(adPath + "/icon"));
				FileUtils.forEachFile(adPath + "/apk", new FileCollector(cacheFiles));
			}
			return cacheFiles;
		}
		// OTHER
		// 获取files目录
		cacheFiles.add(context.getFilesDir());
		// 获取cache目录
		cacheFiles.add(context.getCacheDir());
		// 获取databases目录
		File databaseFile = new File(MyDBManager.getDatabasesDir());
		if (databaseFile.exists()) {
			// 遍历databases目录，找到webview
			File[] files = databaseFile.listFiles();
			for (File file : files) {
				String name = file.getName();
				if (name.contains("webview")) { // 找到后加入列表
					cacheFiles.add(file);
				}
			}
		}
		return cacheFiles;

	}

	/**
	 * 获取缓存大小
	 */
	public static String getCacheSize(Context context, CacheType cacheType) {
		long size = 0;
		ArrayList<File> cacheFiles = getCacheFiles(context, cacheType);
		int len = cacheFiles.size();
		for (int i = 0; i < len; i++) {
			size += FileUtils.getFileSize(cacheFiles.get(i), false);
		}
		return FileUtils.formatFileSize(size);
	}

	public static void clearCacheAsync(Context context, CacheCallback callback,
			CacheType cacheType) {
		new ClearCacheThread(context, cacheType, new CallbackWrapper(callback)).start();
	}

	/**
	 * 清除缓存
	 */
	public static void clearCache(Context context, CacheType cacheType) {
		ArrayList<File> cacheFiles = getCacheFiles(context, cacheType);
		int len = cacheFiles.size();
		for (int i = 0; i < len; i++) {
			// The cutoff is taken fresh for each root, so files modified before that root's walk
			// begins are removed.
			deleteOlderThan(cacheFiles.get(i), System.currentTimeMillis());
		}
	}

	/**
	 * 删除 dir目录下最后更新时间 小于timeStamp 的文件
	 * 
	 * @param dir
	 *            父目录
	 * @param timeStamp
	 *            参考时戳
	 * @return 删除的文件数
	 */
	public static int deleteOlderThan(File dir, long timeStamp) {
		int deletedFiles = 0;
		// Null or missing paths count as zero deletions.
		if (dir == null || !dir.exists()) {
			return deletedFiles;
		}

		ResUtil.logDebug("try to clear " + dir.getAbsolutePath());
		try {
			// Children are handled first by recursion. The check below deletes only
			// non-directories, so the folder tree remains and only files go.
			if (dir.isDirectory()) {
				File[] children = dir.listFiles();
				for (File child : children) {
					deletedFiles += deleteOlderThan(child, timeStamp);
				}
			}
			if (!dir.isDirectory() && dir.lastModified() < timeStamp) {
				if (dir.delete()) {
					ResUtil.logInfo("begin to clear " + dir.getAbsolutePath());
					deletedFiles++;
				}
			}
		} catch (Exception e) {
			ResUtil.logError(LogTag.getTag(), e);
		}
		return deletedFiles;
	}

	/**
	 * 清理广点通缓存
	 */
	public static void clearAdCache(Context context) {
		// Runs the ad clearing in the background without a caller callback.
		clearCacheAsync(context, null, CacheType.CAHCE_AD);
	}

	public enum CacheType {
		CACHE_AUDIO, CACHE_OTHER, CAHCE_AD
	}

	public interface CacheCallback {

		/**
		 * 清理缓存完成时的回调
		 */
		void onComplete();

	}

}
