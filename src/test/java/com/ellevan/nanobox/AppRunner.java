package com.ellevan.nanobox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** Runs the app the way a person starts it, with stubs/ served as the ad server on 127.0.0.1:80. */
public final class AppRunner {

	static final int[] LISTS = { R.id.MyListView, R.id.MyListView2, R.id.MyListView3, R.id.MyListView4 };

	private static HttpServer server;

	static void serveAds() throws Exception {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return; // an earlier sandbox of this run serves it already
		}
		server.createContext("/", exchange -> {
			Path file = Paths.get("stubs" + exchange.getRequestURI().getPath());
			boolean found = Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	/** Starts Splash and waits until its ad list is loaded. */
	public static Splash startSplash() throws Exception {
		serveAds();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Field thread = Splash.class.getDeclaredField("mThread");
		thread.setAccessible(true);
		((Thread) thread.get(splash)).join(20000);
		return splash;
	}

	/** Starts the app at Splash and returns the MainActivity that it opens after 2 s. */
	public static MainActivity startApp() throws Exception {
		Splash splash = startSplash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent main = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}

	/** The list of the tab that MainActivity shows. */
	public static ListView shownList(MainActivity main) {
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		return (ListView) main.findViewById(LISTS[tabs.getCurrentTab()]);
	}

	/** Taps a row of the shown list and returns the activity that the tap opens. */
	public static Intent tap(MainActivity main, int row) {
		ListView list = shownList(main);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return shadowOf(main).getNextStartedActivity();
	}
}
