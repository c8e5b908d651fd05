/*
 * Holds process-wide mutable settings as static fields; ROOT_PATH is read from external storage
 * when the class loads, and the others start null.
 */
package com.hy.hig.constants;

import android.app.NotificationManager;
import android.os.Environment;

import java.io.File;

public class Constants {
	public static String appName;
	public static NotificationManager NOTIFICATION_MANAGER;
	public static File ROOT_PATH = Environment.getExternalStorageDirectory();
	public static File APK_PATH;
}
