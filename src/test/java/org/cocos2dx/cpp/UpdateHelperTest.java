/*
 * Robolectric test that launches AppActivity and checks that a download from a bad file URI ends
 * in Error. It then checks that a valid URI starts an install intent for the expected APK path
 * with every byte copied.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.content.Intent;
import com.hy.hig.constants.Constants;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {
	@Test(timeout = 60000)
	public void startsAndUpdates() throws Exception {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		assertEquals("Block Game", Constants.appName);
		assertFalse(UpdateHelper.isWIFIConnected());

		File src = new File("target/app.apk");
		// The appended x names a file that should not exist, so the download fails.
		UpdateHelper.updateNewVersion(src.toURI() + "x");
		while (UpdateHelper.getUpdateStatus() != UpdateHelper.Error) Thread.sleep(9);
		UpdateHelper.updateNewVersion(src.toURI() + "");
		// This expects the second call to reset the status synchronously, before its download
		// finishes.
		assertEquals(UpdateHelper.Normal, UpdateHelper.getUpdateStatus());
		Intent intent;
		while ((intent = Shadows.shadowOf(activity).peekNextStartedActivity()) == null) Thread.sleep(9);
		File apk = new File(intent.getData().getPath());
		assertEquals(new File(Constants.ROOT_PATH, "yydownload/Block Game.apk"), apk);
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// This is read only after the intent appears, by which point the copy loop has ended.
		assertEquals(100, UpdateHelper.getUpdateDownPercent());
		assertEquals(src.length(), apk.length());
	}
}
