/*
 * Keeps the state of a game update download in static fields. init stores the activity and sets
 * shared Constants: app name, notification manager and download folder. It must run before the
 * other calls, which use sActivity. updateNewVersion starts a DownloadAssistor download, and
 * callers then poll getUpdateDownPercent and getUpdateStatus. setUpdateStatus either restarts the
 * download on Error or records the final status.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.huya.hig.ClashOfBlock.R;
import com.hy.hig.constants.Constants;
import com.hy.hig.update.DownloadAssistor;
import com.hy.hig.util.YyLog;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UpdateHelper {
	public static final int Normal = 0;
	public static final int Error = 1;
	private static int status;
	private static Cocos2dxActivity sActivity = null;
	private static DownloadAssistor downloadAssist;
	private static int retrys = 0;
	private static String retryURL;

	public static void init(Cocos2dxActivity activity)
	{
		sActivity=activity;
		status = Normal;
		initSystemConstants();
	}

	public static void exitGame()
	{
		System.exit(0);
	}

	public static void updateNewVersion(String url) 
	{
		// Two retries allow at most three download attempts before Error is stored.
		retrys = 2;
		status = Normal;
		retryURL = url;
		doUpdate();
	} 


	private static void doUpdate() {
		// Each attempt replaces the assistor, so getUpdateDownPercent reports only the current
		// attempt and needs updateNewVersion to have run first.
		downloadAssist = new DownloadAssistor(sActivity);
		downloadAssist.downloadClient(retryURL);
	}

	public static int getUpdateDownPercent()
	{
		return downloadAssist.getDownloadPercent();
	}
	
	public static void setUpdateStatus(int s)
	{
		// After updateNewVersion, the first Error sets retrys to 1 and retries, and the second
		// sets it to 0 and retries. The third Error falls through and is stored, and any non-Error
		// status also clears the retries and the URL.
		if (s == Error && retrys > 0) {
			retrys--;
			doUpdate();
			return;
		}

		retrys = 0;
		retryURL = "";
		status = s;
	}
	
	public static int getUpdateStatus()
	{
		return status;
	}

	public static String getAppName(Context context) {
		return context.getResources().getText(R.string.app_name)
		.toString();
	}
	
	public static boolean isWIFIConnected()
	{
		boolean ret = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) sActivity
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = connectivityManager.getActiveNetworkInfo();
		// The result is false with no active network or a non-Wi-Fi one; otherwise the Wi-Fi state
		// must also be CONNECTED.
		if (null == net || net.getType() != ConnectivityManager.TYPE_WIFI) {
		// 非wifi
			ret = false;
		} else {
		// wifi
			if (State.CONNECTED != connectivityManager.getNetworkInfo(
			ConnectivityManager.TYPE_WIFI).getState()) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * 初始化系统常量
	 */
	private static void initSystemConstants() {
		Constants.appName = getAppName(sActivity);
		Constants.NOTIFICATION_MANAGER = (NotificationManager) sActivity
		.getSystemService(Context.NOTIFICATION_SERVICE);

		// Creates the download folder under ROOT_PATH if it is absent.
		Constants.APK_PATH = new File(Constants.ROOT_PATH, "yydownload");
		if (!Constants.APK_PATH.exists()) {
			Constants.APK_PATH.mkdirs();
		}
		YyLog.d("blocker", Constants.APK_PATH.getAbsolutePath());
	}

}
