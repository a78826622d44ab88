package com.migu.tv.box.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the TV box billing SDK. Billing answers unpaid (code 0) unless a test has called
 * setPayResultForTest; exit asks in a plain dialog.
 */
public class MiGuTvInterface {
	private static final String TAG = "MiGuTvInterface";
	private static int payResult = 0;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** For tests only: the code that doBilling answers from now on. */
	public static void setPayResultForTest(int resultCode) {
		payResult = resultCode;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp on " + Thread.currentThread().getName());
	}

	public static void doBilling(Context context, final String billingIndex, String orderId,
			final IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + " order " + orderId);
		final int resultCode = payResult;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(resultCode, billingIndex);
			}
		});
	}

	public static void exit(Context context, boolean confirm, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
