/*
 * Stand-in for Umeng push, which no package registry serves: it logs the app's start and
 * registers for nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

	private final Context context;

	private PushAgent(Context context) {
		this.context = context;
	}

	public static PushAgent getInstance(Context context) {
		return new PushAgent(context);
	}

	public void onAppStart() {
		Log.i("PushAgent", "onAppStart " + context.getPackageName());
	}
}
