package com.jalletia.util;

/**
 * Log tag: the simple name of the calling class.
 */
public class LogTag {

	public static String get() {
		return callerName();
	}

	public static String getTag() {
		return callerName();
	}

	private static String callerName() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		String name = trace.length > 2 ? trace[2].getClassName() : "jalletia";
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
