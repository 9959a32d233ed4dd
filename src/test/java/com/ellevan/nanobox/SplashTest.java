/*
 * Checks that Splash runs full-screen, opens MainActivity after two seconds and finishes. It also
 * checks the ad list Splash builds from the served ad set. Time is measured from just before
 * Splash starts: the first idle stops one millisecond short of two seconds, and the second reaches
 * exactly two seconds.
 */
package com.ellevan.nanobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void startIsFullScreenAndOpensMainAfterTwoSeconds() throws Exception {
		long start = SystemClock.uptimeMillis();
		Splash splash = AppRunner.startSplash();
		assertTrue((splash.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(2, ApplicationController.getInstance().getInsertADNum());

		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Subtracts the time already spent since start. For example, if 300 ms have passed, the
		// looper idles 1699 ms more.
		main.idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash).getNextStartedActivity());
		main.idleFor(Duration.ofMillis(1));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void adListKeepsThisChannelsCurrentRowsAndSkipsBadDates() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream messages = new ByteArrayOutputStream();
		// Captures stderr while Splash loads so that the message about the bad date row can be
		// checked. The finally block restores stderr even if startup throws.
		System.setErr(new PrintStream(messages, true, "UTF-8"));
		try {
			AppRunner.startSplash();
		} finally {
			System.setErr(err);
		}

		// Of stubs/adset.txt: channel 102, the expired row and the bad date are left out.
		ArrayList<AdInfo> ads = ApplicationController.getInstance().getMyList();
		// Three rows are kept: the channel 102 rows, the expired row and the row with a bad date
		// are all dropped.
		assertEquals(3, ads.size());
		AdInfo first = ads.get(0);
		assertEquals("InsertAD", first.getAdType());
		assertEquals("3", first.getAdPos());
		assertEquals("儿歌大全", first.getAppName());
		assertEquals("天天听儿歌", first.getAppIntro());
		assertEquals("http://ads.example/songs.png", first.getAppIcon());
		assertEquals("http://ads.example/songs.html", first.getAppURL());
		assertEquals("2020-01-01 00:00:00", first.getStartTime());
		assertEquals("2099-12-31 23:59:59", first.getEndTime());
		assertEquals("宝宝画画", ads.get(1).getAppName());
		assertEquals("ListAD", ads.get(2).getAdType());
		// The insert count stays at 2 even though the list holds three rows, since the third row
		// is a ListAD.
		assertEquals(2, ApplicationController.getInstance().getInsertADNum());
		assertTrue(messages.toString("UTF-8").contains("日期格式不正确"));
	}
}
