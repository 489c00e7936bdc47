/*
 * A test application that first runs the normal start-up and then closes the database. It then
 * rewrites MyDBManager's two static path fields by reflection so they sit beside this test's files
 * directory. Last, it reloads the online parameters for that directory.
 */
package com.jalletia.activity;

import java.io.File;
import java.lang.reflect.Field;

import com.jalletia.util.MyDBManager;

/**
 * The application Robolectric starts for each test (found by its "Test" prefix). Each test has its
 * own files directory, so MyDBManager's static database paths and the online parameters are
 * pointed at this one's.
 */
public class TestMyApplication extends MyApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		MyDBManager.releaseDatabase();
		// The directory is the files directory with its "files" part replaced, plus a trailing
		// separator so that a file name can be appended directly.
		String dir = getFilesDir().getAbsolutePath().replace("files", "...") + File.separator;
		try {
			for (String name : new String[] { "dbDirPath", "dbFilePath" }) {
				Field f = MyDBManager.class.getDeclaredField(name);
				f.setAccessible(true);
				// dbDirPath takes the directory itself, and dbFilePath takes the directory with a
				// file name appended. The fields are static, hence the null target.
				f.set(null, name.equals("dbDirPath") ? dir : dir + "...");
			}
		} catch (ReflectiveOperationException e) {
			// If a field is missing, start-up stops with an exception rather than keeping the old
			// paths.
			throw new IllegalStateException(e);
		}
		// Online parameters are those of this test's files (none until the test writes them).
		com.umeng.analytics.f.d(this);
		com.jalletia.umeng.AnalyticsConfig.refresh();
	}
}
