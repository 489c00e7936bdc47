/*
 * Holds one compile-time debug flag, which is set to false.
 */
package com.jalletia.qmtj;

public final class DebugConfig {

	public static final boolean DEBUG = false;

}
