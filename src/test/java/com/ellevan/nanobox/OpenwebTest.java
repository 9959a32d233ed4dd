/*
 * Taps row 2 of the first tab, which holds the first inserted ad, and starts openweb with the
 * resulting intent. It checks that the web view loaded that ad's page URL and has a WebViewClient
 * set, so links open inside the view.
 */
package com.ellevan.nanobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OpenwebTest {

	@Test
	public void showsTheTappedAdsPage() throws Exception {
		Intent open = AppRunner.tap(AppRunner.startApp(), 2);
		openweb page = Robolectric.buildActivity(openweb.class, open).setup().get();
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
		assertEquals("http://ads.example/songs.html", web.getLastLoadedUrl());
		assertNotNull(web.getWebViewClient());
	}
}
