package com.talmevio.library.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdks.adv.BirdSDK;
import com.talmevio.library.utils.PhoneUtils;

import org.json.JSONObject;

public class SdkHelper {

	/** Called from Application.onCreate. */
	public static void init(Context context) {
		PhoneUtils.init(context);
	}

	/**
	 * Shows the ad SDK's splash on the activity; when it is over, starts next and finishes the
	 * activity. settings may be null.
	 */
	public static void showAdvSplash(final Activity activity, JSONObject settings,
			final Class<?> next) {
		BirdSDK.showSplash(activity, settings, new BirdSDK.SplashListener() {
			@Override
			public void onSplashEnd() {
				activity.startActivity(new Intent(activity, next));
				activity.finish();
			}
		});
	}
}
