/*
 * Keeps the app's single SQLite database file in place and gives the rest of the code a shared
 * connection to it. upgradeDatabase copies a bundled database in when none exists. When the stored
 * version text differs from the resource version, it imports a fresh copy, attaches it, copies the
 * listed user tables into it inside one transaction, and swaps the files. The one connection lives
 * in DatabaseHolder and is opened lazily by getDatabase; releaseDatabase closes it, and the next
 * call reopens it. The query helpers read through that connection, and the column getters return
 * defaults instead of nulls.
 */
package com.jalletia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalletia.base.AppContext;
import com.jalletia.topic.TopicSaveManager;
import com.jalletia.video.VideoSaveStore;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class MyDBManager {
	/**
	 * Called by forEachRow once per row with the cursor already on that row; the cursor is closed
	 * after the loop, so it must not be kept.
	 */
	public interface RowCallback {
		void onRow(Cursor cursor);
	}
	public static enum DBFieldType {
		TYPE_STRING, TYPE_INT
	}
	/**
	 * One column for the build*Sql helpers: a TYPE_INT value is pasted in as-is, any other type is
	 * quoted with sqlQuote, so a TYPE_INT value must already be valid SQL literal text.
	 */
	public static class ColumnValue implements Serializable{
		private static final long serialVersionUID = 1L;
		DBFieldType type;
		String name;
		String value;

		public ColumnValue(DBFieldType type, String name, String value) {
			super();
			this.type = type;
			this.name = name;
			this.value = value;
		}
	}

	private static final String VERSION_TABLE = "tbl_version";
	private static final String VERSION_COLUMN = "version";
	private static String dbDirPath;

	private static String getDbDirPath() {
		if (dbDirPath == null) {
			// Computed once and cached; it ends with a separator so file names can be appended
			// directly.
			dbDirPath = AppContext.getInstance().getFilesDir().getAbsolutePath().replace("files", "...") + File.separator;
		}
		return dbDirPath;
	}
	
	private static final String backupFileName = "Master+of+dogs.png";

	private static String dbSourceDir;
	/**
	 * Evaluated when the class loads, so AppContext must already be available before MyDBManager
	 * is first touched.
	 */
	static String dbFilePath = AppContext.getInstance().getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "..."; 
	
	private static boolean pendingCleanup = false;

	/**
	 * userTblList pairs each table whose rows must survive an upgrade with an optional condition;
	 * two entries are appended to the caller's list whenever the upgrade branch runs.
	 */
	public static void upgradeDatabase(Context applicationContext, String srcDbResDir, ArrayList<ResUtil.PictureItem> userTblList) {
		// importDatabase builds its source path from dbSourceDir, so this must be stored before
		// any import.
		dbSourceDir = srcDbResDir;
		boolean dbExists = (new File(dbFilePath)).exists();
		if (!dbExists) {
			ResUtil.logDebug("数据库不存在，尝试导入...");
			File dbDir = new File(getDbDirPath());
			if (!dbDir.exists()) {
				// mkdir creates only the last directory level, so the parent must already exist.
				dbDir.mkdir();
			}
			if (!importDatabase(applicationContext, dbFilePath)) {
				ResUtil.logDebug("数据库导入失败");
				return;
			}
			ResUtil.logDebug("数据库成功导入");
		} else {
			ResUtil.logDebug("数据库已存在");
		}

		// 检查db数据更新了没
		SQLiteDatabase db = getDatabase();
		// getDbVersion yields "" when the version table cannot be read, and that text is what gets
		// compared.
		String oldVersionNo = getDbVersion(db);
		String newVersionNo = ResUtil.getString(R.string.some_no);
		if (!oldVersionNo.equals(newVersionNo)) {
			ResUtil.logDebug("数据库版本不一致");
			// 导入新版本数据库文件
		    String newDbPath = getDbDirPath() + "new_db";
		    // The new copy is stamped with the current resource version by importDatabase, so
		    // after the swap the versions match and this branch is skipped.
		    if (!importDatabase(applicationContext, newDbPath)) {
				ResUtil.logError("数据库更新失败，无法导入新版本数据库");
				return;
		    }
		    // Attaching lets one SQL statement on the current connection read the old tables and
		    // write into the new file's tables under the new_db prefix.
		    db.execSQL("attach '" + newDbPath + "' as " + "new_db");
		    // tbl_topic is copied whole, while local_video keeps only rows whose type equals the
		    // quoted my_saved string.
		    userTblList.add(new ResUtil.PictureItem("tbl_topic", null));
		    userTblList.add(new ResUtil.PictureItem("local_video", "where type = " + sqlQuote(ResUtil.getString(R.string.my_saved))));
		    // 把用户数据迁移到新版本数据库
		    String userDataTblName;
		    // endTransaction always marks the transaction successful, so tables that copied are
		    // committed even when another one failed.
		    beginTransaction();
		    // Each table is copied on its own. A failure is printed and the current file is kept, so
		    // that table's user data is not lost; the upgrade runs again at the next start.
		    boolean copied = true;
		    for (ResUtil.PictureItem item : userTblList) {
		    	try {
		    		userDataTblName = item.tableName;
		    		copyTableData(userDataTblName, "new_db" + "." + userDataTblName, item.condition);
				} catch (Exception e) {
					e.printStackTrace();
					copied = false;
				}
		    }
		    endTransaction();
			// SQLite refuses to detach a database inside an open transaction, so this must come
			// after endTransaction.
			db.execSQL("detach " + "new_db");
			if (!copied) {
				ResUtil.logError("数据库更新失败，无法迁移用户数据");
				// The old file stays untouched; only the partly filled new copy is removed.
				FileUtils.deletePath(newDbPath);
				return;
			}
			
			// The shared connection holds the old file open, so it is closed before that file is
			// deleted and replaced.
			releaseDatabase();
			FileUtils.deletePath(dbFilePath);
			boolean result = FileUtils.renameFile(newDbPath, dbFilePath);
			if (!result) {
				ResUtil.logError("数据库更新失败，无法重命名新版本数据库");
			}  else {
				ResUtil.logDebug("数据库更新成功");
				// Reopens the shared connection on the renamed file so later callers see the
				// upgraded data.
				getDatabase();
			}
		} else {
			ResUtil.logDebug("数据库版本一致是" + getDbVersion(db));
		}
	}
	
	/**
	 * Deletes the whole database directory, not only the file, when pendingCleanup is set.
	 */
	public static void cleanupIfPending() {
		if (pendingCleanup) {
			FileUtils.deletePath(getDbDirPath());
		}
	}

	/**
	 * Copies rows using only the columns both tables share by name, except id, so the destination
	 * assigns fresh ids. Example: src (id,title,time) and dest (id,title,note) give "insert into
	 * dest(title) select title from src". With no shared column nothing runs. whereClause is
	 * appended verbatim, so it must carry its own WHERE keyword.
	 */
	private static void copyTableData(String srcTable, String destTable, String whereClause) {
		String[] srcColumns = getColumnNames(srcTable);
		String[] destColumns = getColumnNames(destTable);
		
		StringBuilder columns = new StringBuilder();
		boolean firstFoundFlag = true;
		for (int i = 0; i < srcColumns.length; ++i) {
			if (srcColumns[i].equals("id")) { // 忽略id列
				continue;
			}
			int j = 0;
			for (; j < destColumns.length; ++j) {
				if (destColumns[j].equals(srcColumns[i])) {
					break;
				}
			}
			// j reaching destColumns.length means the inner loop found no destination column with
			// this name.
			if (j != destColumns.length) {
				if (!firstFoundFlag) {
					columns.append(",");
				}
				columns.append(srcColumns[i]);
				firstFoundFlag = false;
			}
		}
		if (columns.length() == 0) {
			return;
		}
		StringBuilder sb = new StringBuilder("insert into " + destTable + "(");
		sb.append(columns);
		sb.append(") select ");
		sb.append(columns);
		sb.append(" from " + srcTable);
		if (whereClause != null) {
			sb.append(" " + whereClause);
		}
		getDatabase().execSQL(sb.toString());
	}
	
	private static String[] getColumnNames(String tblName) {
		// "where 0" matches no rows, but the cursor still reports the table's column names, which
		// is all this needs.
		Cursor c = queryCursor("select * from " + tblName + " where 0");
		String[] cols = c.getColumnNames();
		c.close();
		return cols;
	}

	/**
	 * Copies the bundled file from dbSourceDir to dbPath, then adds the version table and the
	 * topic and video tables and stamps the current version; returns false only if the copy fails.
	 */
	private static boolean importDatabase(Context applicationContext, String dbPath) {
		if (!FileUtils.copyAssetDatabase(applicationContext, dbSourceDir + File.separator + backupFileName, dbPath)) {
			ResUtil.logError("无法导入数据库");
			return false;
		} else {
			ResUtil.logDebug("成功导入数据库");
			initVersionTable(dbPath, ResUtil.getString(R.string.some_no));
			return true;
		}
	}
	
	public static void backupDbTo(String backupFile) {
		FileUtils.copyFile(dbFilePath, backupFile);
	}

	private static void initVersionTable(String dbPath, String version) {
		// Opens its own connection rather than DatabaseHolder's, because dbPath may not be the
		// main database file yet; it is closed at the end.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		db.beginTransaction();
		String sql = "CREATE TABLE IF NOT EXISTS " + VERSION_TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT," + VERSION_COLUMN
                + " TEXT)";
		db.execSQL(sql);
		db.execSQL(TopicSaveManager.getCreateSql());
		db.execSQL(VideoSaveStore.getCreateTableSql());
		ContentValues values = new ContentValues();
		values.put(VERSION_COLUMN, ResUtil.getString(R.string.some_no));
		// getDbVersion reads only the first row this table returns.
		db.insert(VERSION_TABLE, null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	private static String getDbVersion(SQLiteDatabase db) {
		try {
			Cursor c = db.rawQuery("select " + VERSION_COLUMN+ " from " + VERSION_TABLE , null);
			// On an empty table moveToNext returns false and the read below throws, which the
			// catch turns into "".
			c.moveToNext();
			String versionNo = getStringColumn(c, VERSION_COLUMN);
			c.close();
			return versionNo;
		} catch (Exception e) {
			ResUtil.logDebug("无法获取到数据库版本号");
			return "";
		}
	}

	public static void releaseDatabase() {
		// Closing nulls the holder's field, so the next getDatabase call opens a new connection.
		DatabaseHolder.close();
		cleanupIfPending();
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public synchronized static Cursor queryCursor(String sql) {
		ResUtil.logDebug("sql = " + sql);
		return getDatabase().rawQuery(sql, null);
	}

	/**
	 * A null callback returns before any query runs, and the finally block closes the cursor even
	 * if the callback throws.
	 */
	public synchronized static void forEachRow(String sql, RowCallback callback) {
		if (callback == null) {
			return;
		}
		ResUtil.logDebug("sql = " + sql);
		Cursor cursor = getDatabase().rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				callback.onRow(cursor);
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Counts by stepping through every row, so the cost grows with the size of the result; an
	 * empty result gives 0.
	 */
	public static int countRows(String sql) {
		int result = 0;
		ResUtil.logDebug("sql = " + sql);
		Cursor cursor = getDatabase().rawQuery(sql, null);
		while (cursor.moveToNext()) {
			++result;
		}
		cursor.close();
		return result;
	}

	/**
	 * Holds the one connection shared by every method here; it is opened on first use and reset to
	 * null when closed.
	 */
	static class DatabaseHolder {
		static SQLiteDatabase database = null;

		static SQLiteDatabase open() {
			// Rebuilt on each call but only used when no connection is open yet.
			String dbFilePath = AppContext.getInstance().getFilesDir()
					.getAbsolutePath().replace("files", "...") + File.separator
					+ "...";
			if (database == null) {
				database = SQLiteDatabase.openDatabase(dbFilePath , null,
						SQLiteDatabase.OPEN_READWRITE);
			}
			return database;
		}

		static void close() {
			if (database != null) {
				database.close();
				database = null;
			}
		}
	}

	public synchronized static SQLiteDatabase getDatabase() {
		return DatabaseHolder.open();
	}
	
	/**
	 * Android ties a transaction to the calling thread, so each call must be paired with
	 * endTransaction on the same thread.
	 */
	public static void beginTransaction() {
		SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
	}
	
	public static void endTransaction() {
		SQLiteDatabase db = getDatabase();
	    // Always marked successful, so work between these two calls is committed; rollback cannot
	    // be reached through these helpers.
	    db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public static int queryMaxValue(String tableName, String columnName) {
		// The alias keeps the result column named after columnName so getIntColumn can find it; 0
		// stays if no row comes back.
		Cursor c = queryCursor("select max(" + columnName + ") as " + columnName + " from " + tableName);
		int maxvalue = 0;
		if (c.moveToNext()) {
			maxvalue = getIntColumn(c, columnName);
		}
		c.close();
		return maxvalue;
	}

    /**
     * Returns "" for a null cursor or name, a missing column, or an SQL NULL, so callers never see
     * null.
     */
    public static String getStringColumn(Cursor c, String columnName) {
    	if (c != null && columnName != null) {
    		int index = c.getColumnIndex(columnName);
    		if (index == -1) {
    			ResUtil.logError("failed to find column " + columnName);
    			return "";
    		}
	        String value = c.getString(index);
	        if (value == null) {
	        	value = "";
	        }
	        return value;
    	}
        return "";
    }
    
    public static int parseIntColumn(Cursor c, String columnName) {
		return ResUtil.parseInt(getStringColumn(c, columnName));
	}

    /** 列为空或不存在时会抛出 NumberFormatException */
	public static long getLongColumn(Cursor c, String columnName) {
		return Long.valueOf(getStringColumn(c, columnName));
	}
    
    public static String getStringColumnByResId(Cursor c, int resid) {
    	return getStringColumn(c, ResUtil.getString(resid));
    }

    public static int getIntColumn(Cursor c, String columnName) {
        if (c != null && columnName != null) {
            int index = c.getColumnIndex(columnName);
            if (index == -1) {
    			ResUtil.logError("failed to find column " + columnName);
    			// -1 marks a missing column or a null argument, and a stored -1 looks the same.
    			return -1;
    		}
        	return c.getInt(index);
        }
        return -1;
    }

    public static int getIntColumnByResId(Cursor c, int resid) {
    	return getIntColumn(c, ResUtil.getString(resid));
    }

    /**
     * Doubles embedded single quotes and wraps the text, so it's becomes 'it''s' and null becomes
     * ''.
     */
    public static String sqlQuote(String value) {
		return value == null ? "''" : "'" + value.replace("'", "''") + "'";
	}
	/**
	 * Example: ["a","b"] gives 'a','b'; an empty list gives "" and so does null.
	 */
	public static String joinQuoted(ArrayList<String> items) {
		if (items != null) {
			StringBuilder builder = new StringBuilder();
			boolean first = true;
			for (String item : items) {
				if (!first) {
					builder.append(",");
				}
				builder.append(sqlQuote(item));
				first = false;
			}
			return builder.toString();
		}
		return "";
	}
	public static String quoteCommaList(String ids) {
		// Example: "1,2,3" gives '1','2','3'; spaces are kept, so "1, 2" gives '1',' 2'.
		return ids == null ? "" : String.format("'%s'", ids.replace(",", "','"));
	}
	/**
	 * Has no WHERE clause; the trailing space lets the caller append one. Example: name string "a"
	 * and count int "3" on t give "update t set name='a',count=3 ".
	 */
	public static String buildUpdateSql(String table, ArrayList<ColumnValue> columnVlues) {
		StringBuilder sb = new StringBuilder();
		sb.append("update ").append(table).append(" set ");
		int size = columnVlues.size();
		for (int i = 0; i < size; i++) {
			ColumnValue item = columnVlues.get(i);
			// column
			sb.append(item.name);
			sb.append("=");
			// value
			if (item.type == DBFieldType.TYPE_INT) {
				sb.append(item.value);
			} else {
				sb.append(sqlQuote(item.value));
			}
			sb.append(i == (size - 1) ? " " : ",");
		}
		return sb.toString();
	}
	/**
	 * Example: name string "a" and count int "3" on t give "insert into t(name,count) values
	 * ('a',3);".
	 */
	public static String buildInsertSql(String table, ArrayList<ColumnValue> columnVlues) {
		StringBuilder column = new StringBuilder();
		StringBuilder values = new StringBuilder();
		column.append("insert into ").append(table).append("(");
		int size = columnVlues.size();
		for (int i = 0; i < size; i++) {
			ColumnValue item = columnVlues.get(i);
			column.append(item.name);
			column.append(i == (size - 1) ? "" : ",");
			if (item.type == DBFieldType.TYPE_INT) {
				values.append(item.value);
			} else {
				values.append(sqlQuote(item.value));
			}
			values.append(i == (size - 1) ? "" : ",");
		}
		column.append(") values (").append(values).append(");");
		return column.toString();
	}
	/**
	 * Uses only each item's name; types and values are ignored here.
	 */
	public static String buildSelectSql(String table, ArrayList<ColumnValue> columnVlues) {
		StringBuilder sb = new StringBuilder();
		sb.append("select ");
		int size = columnVlues.size();
		for (int i = 0; i < size; i++) {
			ColumnValue item = columnVlues.get(i);
			// column
			sb.append(item.name);
			sb.append(i == (size - 1) ? " " : ",");
		}
		sb.append(" from ").append(table);
		return sb.toString();
	}
	public static boolean hasRows(String sql) {
		Cursor cursor = queryCursor(sql);
		// True when the query returns at least one row.
		boolean result = cursor.moveToNext();
		cursor.close();
		return result;
	}
	
	public static String getDatabasesDir() {
		// Swaps the "files" text in the files directory path for "databases" and adds a trailing
		// separator.
		return AppContext.getInstance().getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator;
	}

}
