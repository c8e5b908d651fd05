/*
 * Passes debug messages to Android's Log.d with the tag unchanged.
 */
package com.hy.hig.util;

import android.util.Log;

public class YyLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
