package com.youdao.sdk.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.RequestParameters;

/**
 * Stand-in for the video ad SDK. A load fails for an empty placement id and otherwise is ready at
 * once; play shows a plain dialog in place of the video, with "Open" (a click) and "Close".
 */
public class YouDaoVideo {

	public interface YouDaoVideoListener {
		void onSuccess(VideoAd videoAd);

		void onFail(NativeErrorCode errorCode);
	}

	public interface YouDaoVideoEventListener {
		void onReady(VideoAd videoAd);

		void onPlayStop(VideoAd videoAd);

		void onPlayStart(VideoAd videoAd);

		void onPlayEnd(VideoAd videoAd, String vastErrorCode);

		void onImpression(VideoAd videoAd);

		void onError(VideoAd videoAd, NativeErrorCode err);

		void onClosed(VideoAd videoAd);

		void onClick(VideoAd videoAd);
	}

	private final String placementId;
	private final Context context;
	private final YouDaoVideoListener listener;
	private YouDaoVideoEventListener eventListener;
	private VideoAd videoAd;

	public YouDaoVideo(String placementId, String extra, Context context,
			YouDaoVideoListener listener) {
		this.placementId = placementId;
		this.context = context;
		this.listener = listener;
	}

	public void setmYouDaoVideoEventListener(YouDaoVideoEventListener eventListener) {
		this.eventListener = eventListener;
	}

	public void loadAd(RequestParameters requestParameters) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(placementId)) {
					listener.onFail(NativeErrorCode.EMPTY_PLACEMENT_ID);
					return;
				}
				videoAd = new VideoAd();
				listener.onSuccess(videoAd);
				eventListener.onReady(videoAd);
			}
		});
	}

	public boolean isReady() {
		return videoAd != null;
	}

	public void play() {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Video ad")
				.setPositiveButton("Open", null)
				.setNegativeButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						eventListener.onPlayEnd(videoAd, null);
						eventListener.onClosed(videoAd);
					}
				}).show();
		eventListener.onPlayStart(videoAd);
		eventListener.onImpression(videoAd);
		// "Open" stands for a click on the ad; the video stays up.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eventListener.onClick(videoAd);
			}
		});
	}
}
