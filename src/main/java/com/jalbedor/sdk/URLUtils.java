/*
 * Builds an ad-report URL from the address under the manifest meta-data report_url and sends it as
 * a GET on a new thread, reading only the status code. Each query value is URL-encoded as UTF-8,
 * so "lid 1&x" goes out as lid+1%26x.
 */
package com.jalbedor.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class URLUtils {
	private static final String TAG = "URLUtils";

	/**
	 * Sends one ad report as an HTTP GET, off the main thread, to the address in the manifest's
	 * meta-data report_url. A failure is logged and dropped.
	 */
	public static void reportAdV(Context context, String action, String adType, String lid,
			String appid, String pvid) {
		try {
			// Any exception up to the thread start is logged, and no thread starts. A null
			// argument is one case: URLEncoder throws on it.
			String address = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("report_url");
			final String url = address + "?action=" + encode(action) + "&adtype="
					+ encode(adType) + "&lid=" + encode(lid) + "&appid=" + encode(appid)
					+ "&pvid=" + encode(pvid);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						HttpURLConnection connection = (HttpURLConnection) new URL(url)
								.openConnection();
						// Sends the request and waits for the status. The body is never read.
						connection.getResponseCode();
						connection.disconnect();
					} catch (Exception e) {
						Log.w(TAG, "report failed: " + url, e);
					}
				}
			}).start();
		} catch (Exception e) {
			Log.w(TAG, "report not sent: " + action, e);
		}
	}

	private static String encode(String value) throws Exception {
		return URLEncoder.encode(value, "UTF-8");
	}
}
