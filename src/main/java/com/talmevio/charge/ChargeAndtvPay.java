/*
 * Static bridge between a caller's charge configuration and the set-top payment SDK's init,
 * billing and exit calls. pay reads one item from chargeData.andtvpay.chargeInfo keyed by
 * chargeID, builds a result object holding price, name and a millisecond-timestamp order number,
 * and bills using the last three characters of the item's own chargeID. Outcomes reach the caller
 * through ChargePayCallback. init and exitGame run their SDK calls on the main thread and cast the
 * context to Activity, so an Activity must be passed.
 */
package com.talmevio.charge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.migu.tv.box.api.MiGuTvInterface;
import com.talmevio.library.charge.ChargePayCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeAndtvPay {
	
	public static void onAppCreate(Context appContext) {
		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	* 获取应用程序名称
	*/
	public static String getApplicationName(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			// Looks the label up from the app's own package with no extra flags.
			packageManager = context.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager
				.getApplicationLabel(applicationInfo);
	}

	/** 初始化SDK */
	public static void init(final Context context, JSONObject doc) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MiGuTvInterface.initializeApp((Activity) context);
			}
		});
	}
	public static JSONObject getValues() {
		return null;
	}

	/** 支付函数 */
	public static void pay(final Context context, String chargeID,
			JSONObject chargeData, final ChargePayCallback callback) {
		try {
			JSONObject andtvpayData = chargeData.getJSONObject("andtvpay");
			final JSONObject chargeInfo = andtvpayData.getJSONObject("chargeInfo")
					.getJSONObject(chargeID);
			String goodName = chargeInfo.getString("goodName");
			final String price = chargeInfo.getString("price");
			// The order number is the current time in milliseconds as text, so two calls in the
			// same millisecond share one.
			final String order = "" + System.currentTimeMillis();
			String chargeIndex = chargeInfo.getString("chargeID");
			// Keeps only the last three characters, e.g. "item012" becomes "012"; a value shorter
			// than three characters throws, and the catch below turns that into a failed result.
			chargeIndex = chargeIndex.substring(chargeIndex.length() - 3);
			final JSONObject params = new JSONObject();
			params.put("price", price);
			params.put("goodName", goodName);
			params.put("order", order);
			
			MiGuTvInterface.IPayCallback payCallback = new MiGuTvInterface.IPayCallback() {
				public void onResult(int resultCode, String billingIndex) {
					// Codes 1, 2 and 3 all count as success and send params with a msg added; any
					// other code returns without calling the callback.
					switch(resultCode){
						case 1:
						case 2:
						case 3:
							try {
								params.put("msg", "支付成功");
							} catch (JSONException e) {
							}
							callback.result(true, params);
							break;
						default:
							break;
					}
				}
			};        
			MiGuTvInterface.doBilling(context, chargeIndex, order, payCallback);
		} catch (Throwable e) {
			e.printStackTrace();
			callback.result(false, new JSONObject());
		}
	}

	/** 提供withActivity的onResume */
	public static void onResume(Context context) {
		
	}

	/** 提供withActivity的onPause */
	public static void onPause(Context context) {
		
	}

	/** 退出  **/
	public static void exitGame(final Context context) {
		// Posting to the main looper puts the SDK exit call on the UI thread whatever thread calls
		// exitGame.
		Handler handler = new Handler(context.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				MiGuTvInterface.GameExitCallback exitCallback = new MiGuTvInterface.GameExitCallback() {
				public void onConfirmExit() {
					((Activity) context).finish();
					// Confirming finishes the activity and then ends the whole process; cancelling
					// does nothing.
					System.exit(0);
				}
				public void onCancelExit() {
				}
				};
				MiGuTvInterface.exit(context, true,exitCallback);
			}
		});
	}
}
