/*
 * Holds app-wide state on the single Application object, reached through a static getter: the ad
 * list and the count of ads to insert into lists, both set from outside, and a Volley image loader
 * built on first use. getInstance returns null until onCreate has run, so callers must not use it
 * any earlier.
 */
package com.ellevan.nanobox;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * 应用程序: 保存启动时下载的广告列表, 并为各列表提供图片加载器
 */
public class ApplicationController extends Application {

	private static ApplicationController sInstance;

	// 广告列表, 由Splash下载后设置
	private ArrayList<AdInfo> myList = new ArrayList<AdInfo>();
	// 插入列表的广告数量
	private int InsertADNum = 0;
	// 列表广告数量
	private int listADNum = 0;

	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static ApplicationController getInstance() {
		return sInstance;
	}

	public ArrayList<AdInfo> getMyList() {
		return myList;
	}

	public void setMyList(ArrayList<AdInfo> myList) {
		this.myList = myList;
	}

	public int getInsertADNum() {
		return InsertADNum;
	}

	public void setInsertADNum(int insertADNum) {
		InsertADNum = insertADNum;
	}

	public void setlistADNum(int listADNum) {
		this.listADNum = listADNum;
	}

	/**
	 * 一个请求队列上的图片加载器, 图片缓存在内存中
	 */
	public ImageLoader getImageLoader() {
		// The first call builds one request queue and loader. Later calls return that same loader,
		// so every list shares one request queue and one bitmap cache.
		if (mImageLoader == null) {
			RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
			mImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
				// With the default sizeOf, LruCache counts entries, not bytes. At most 20 bitmaps
				// are kept, whatever their size, and the least recently used one is evicted first.
				private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}
}
