/*
 * Runs the whole app from Splash against the local ad server and checks MainActivity's tabs and
 * lists. One test walks the tabs in mixed order, including back to the first, and checks that the
 * matching fragment and its list are shown. The other reads each fragment's private story arrays
 * by reflection and checks that the rows interleave stories with the two inserted ads. It also
 * checks that tapping an ad or a story opens the right activity and logs the analytics events.
 */
package com.ellevan.nanobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.ellevan.nanobox.fragment.Fragment1;
import com.ellevan.nanobox.fragment.Fragment2;
import com.ellevan.nanobox.fragment.Fragment3;
import com.ellevan.nanobox.fragment.Fragment4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final Class<?>[] FRAGMENTS = { Fragment1.class, Fragment2.class,
			Fragment3.class, Fragment4.class };
	/**
	 * Expected story count per tab, indexed like FRAGMENTS.
	 */
	private static final int[] STORIES = { 76, 100, 68, 55 };

	@Test
	public void eachTabShowsItsListAndTheFirstShowsAtStart() throws Exception {
		MainActivity main = AppRunner.startApp();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// Tab 0 is already current at start, so the first step checks the start state without
		// switching. After a switch, idle runs the fragment transaction that the listener
		// committed.
		for (int tab : new int[] { 0, 2, 1, 3, 0 }) {
			if (tab != tabs.getCurrentTab()) {
				tabs.setCurrentTab(tab);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
			assertEquals(FRAGMENTS[tab], shown.getClass());
			assertTrue(AppRunner.shownList(main).isShown());
		}
	}

	@Test
	public void listsMixInAdsAndOpenTappedRows() throws Exception {
		MainActivity main = AppRunner.startApp();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		for (int tab = 0; tab < 4; tab++) {
			if (tab > 0) {
				tabs.setCurrentTab(tab);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
			String[] titles = stories(shown, "titles");
			String[] texts = stories(shown, "texts");
			String[] images = stories(shown, "images");
			String[] videos = stories(shown, "playfileURL");
			assertEquals(STORIES[tab], titles.length);

			// The ads of stubs/adset.txt stand at adPos 3 and 6, the stories in order around them.
			ListView list = AppRunner.shownList(main);
			// Each list gets two inserted ads, so it has two more rows than stories.
			assertEquals(titles.length + 2, list.getAdapter().getCount());
			for (int row = 0; row < list.getAdapter().getCount(); row++) {
				View item = list.getAdapter().getView(row, null, list);
				// Maps a row to its story index, with ads at rows 2 and 5 because adPos 3 and 6
				// count from 1. For example, row 3 maps to story 2, and row 6 maps to 6-1-1 = 4.
				int story = row - (row > 2 ? 1 : 0) - (row > 5 ? 1 : 0);
				String[] expected = row == 2
						? new String[] { "儿歌大全", "天天听儿歌", "http://ads.example/songs.png" }
						: row == 5
						? new String[] { "宝宝画画", "一起来画画", "http://ads.example/draw.png" }
						: new String[] { titles[story], texts[story] + "次播放", images[story] };
				assertEquals(expected[0], ((TextView) item.findViewById(R.id.itemTitle)).getText());
				assertEquals(expected[1], ((TextView) item.findViewById(R.id.itemText)).getText());
				assertEquals(expected[2],
						((NetworkImageView) item.findViewById(R.id.itemImageNetWork)).getImageURL());
			}

			// Clears earlier logs so that events() sees only this tab's two taps.
			ShadowLog.clear();
			Intent ad = AppRunner.tap(main, 5);
			assertEquals(openweb.class.getName(), ad.getComponent().getClassName());
			assertEquals("http://ads.example/draw.html", ad.getStringExtra("webURL"));
			Intent play = AppRunner.tap(main, 6);
			assertEquals(VideoViewDemo.class.getName(), play.getComponent().getClassName());
			// Row 6 follows both ads, so it holds the fifth story, videos[4].
			assertEquals(videos[4], play.getStringExtra("urlString"));
			// The ad tap logs two events, each carrying the ad name. The story tap logs one event
			// with no map.
			assertEquals(List.of("InsertADClick {adName=宝宝画画}", "ADClickTotal {adName=宝宝画画}",
					"playvideo"), events());
		}
	}

	/**
	 * Reads a private String[] field of the fragment by name through reflection.
	 */
	private static String[] stories(Fragment fragment, String name) throws Exception {
		Field field = fragment.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (String[]) field.get(fragment);
	}

	/**
	 * Collects the messages logged under the MobclickAgent tag, where the analytics class writes
	 * each event.
	 */
	private static List<String> events() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			events.add(item.msg);
		}
		return events;
	}
}
