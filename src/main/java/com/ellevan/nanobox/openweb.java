/*
 * Loads the page from the "webURL" intent extra into the layout's WebView as soon as the activity
 * is created.
 */
package com.ellevan.nanobox;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示点击的广告页面, 地址由 "webURL" 传入
 */
public class openweb extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_item);

		WebView webView = (WebView) findViewById(R.id.web_view);
		// 页面中的链接在本WebView中打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("webURL"));
	}
}
