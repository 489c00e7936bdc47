// Stand-in for the Umeng community SDK (not the real SDK): small helpers.
package com.umeng.comm.core.utils;

import java.util.List;

public class CommonUtils {
	public static boolean isListEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
