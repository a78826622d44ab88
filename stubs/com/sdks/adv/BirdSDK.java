package com.sdks.adv;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK: it shows no ad, and its splash ends at once, told on the main looper.
 */
public class BirdSDK {

	public interface SplashListener {
		void onSplashEnd();
	}

	public static void init(Context context) {
	}

	public static void showSplash(Activity activity, JSONObject settings,
			final SplashListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSplashEnd();
			}
		});
	}
}
