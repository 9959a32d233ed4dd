/*
 * Plays the video whose path arrives in the "urlString" intent extra, with a media controller for
 * playback controls. Playback starts as soon as the activity is created.
 */
package com.ellevan.nanobox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 播放列表中点击的视频, 地址由 "urlString" 传入
 */
public class VideoViewDemo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview);

		VideoView mVideoView = (VideoView) findViewById(R.id.surface_view);
		mVideoView.setVideoPath(getIntent().getStringExtra("urlString"));
		mVideoView.setMediaController(new MediaController(this));
		mVideoView.requestFocus();
		mVideoView.start();
	}
}
