/*
 * Taps row 6 of the first tab, which holds the fifth story after the two ads, and starts the
 * player with the resulting intent. It checks that the video view received that story's path and
 * was put into the started state.
 */
package com.ellevan.nanobox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewDemoTest {

	@Test
	public void playsTheTappedStory() throws Exception {
		Intent play = AppRunner.tap(AppRunner.startApp(), 6);
		VideoViewDemo demo = Robolectric.buildActivity(VideoViewDemo.class, play).setup().get();
		ShadowVideoView video = shadowOf((VideoView) demo.findViewById(R.id.surface_view));
		assertEquals("http://bbhlt.shoujiduoduo.com/bb/video/first/20000378.mp4", video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
