/*
 * Downloads an APK on a new thread into Constants.APK_PATH, named after Constants.appName, then
 * asks the system to open it as a package archive. The download thread writes the byte counters,
 * getDownloadPercent reads them, and any failure sets UpdateHelper's Error status.
 */
package com.hy.hig.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hy.hig.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.cocos2dx.cpp.UpdateHelper;

public class DownloadAssistor {
	private Context context;
	private volatile long total;
	private volatile long done;

	public DownloadAssistor(Context context) {
		this.context = context;
	}

	public void downloadClient(String url) {
		new Thread(() -> {
			File apk = new File(Constants.APK_PATH, Constants.appName + ".apk");
			try {
				URLConnection conn = new URL(url).openConnection();
				try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(apk)) {
					total = conn.getContentLengthLong();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; done += n) {
						out.write(buf, 0, n);
					}
				}
				// This runs only after try-with-resources has closed both streams, so the file is
				// complete on disk before it is opened.
				context.startActivity(new Intent(Intent.ACTION_VIEW)
						.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive"));
			} catch (Exception e) {
				UpdateHelper.setUpdateStatus(UpdateHelper.Error);
			}
		}).start();
	}

	public int getDownloadPercent() {
		// Gives the integer percent of bytes read, so 4096 of 8192 gives 50. An unknown length is
		// reported as -1 and yields 0.
		return total > 0 ? (int) (done * 100 / total) : 0;
	}
}
