/*
 * Requests a video ad as soon as it is constructed and relays the SDK's load and playback
 * callbacks to the two caller-supplied listeners. Alongside the relaying, it sends request, show,
 * finish and click reports through URLUtils.reportAdV, all tagged with the same "ad046" code and a
 * pvid made at load time. Each report kind is sent at most once per instance, and reports are
 * skipped entirely when the lid is empty. Playback starts by itself once the ad reports ready.
 */
package com.jalbedor.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.video.VideoAd;
import com.youdao.sdk.video.YouDaoVideo;

import java.util.UUID;

public class VideoBD {
	private Context context;
	private String yhid;
	private String mLid;
	private String pvid;
	private String appid;
	/**
	 * Latches that limit each report kind to one send per instance; nothing resets them.
	 */
	private boolean videorequest;
	private boolean isClicked;
	private boolean isshowed;
	private boolean videofinish;
	private Videolistener videoListener;
	private VideoEventListener videoEventListener;
	private boolean isFailFlag = false;
	public VideoBD(Context context, String yhid, String lid, String appid,
			Videolistener videoListener, VideoEventListener videoEventListener) {
		this.context = context;
		this.yhid = yhid;
		mLid = lid;
		this.appid = appid;
		this.videoListener = videoListener;
		this.videoEventListener = videoEventListener;
		// Loading starts inside the constructor, so both listeners are invoked by SDK callbacks
		// from then on and must be non-null when passed in.
		loadAd();
	}

	private YouDaoVideo youdao;

	private void loadAd() {
		// A fresh random pvid links every report from this load.
		pvid = UUID.randomUUID().toString();
		if (!videorequest) {
			if (!TextUtils.isEmpty(mLid)) {
				URLUtils.reportAdV(context, "videorequest", "ad046", mLid,
						appid, pvid);
			}
			videorequest = true;
		}

		try {
			youdao = new YouDaoVideo(yhid, "", context,
					new YouDaoVideo.YouDaoVideoListener() {

						@Override
						public void onSuccess(VideoAd videoAd) {
							videoListener.onSuccess();

						}

						@Override
						public void onFail(NativeErrorCode errorCode) {
							videoListener.onFail();
						}
					});

			youdao.setmYouDaoVideoEventListener(new YouDaoVideo.YouDaoVideoEventListener() {
				public void onReady(VideoAd videoAd) {
					videoEventListener.onReady();
					// Playing as soon as the ad is ready means the caller needs no separate play
					// step.
					if (youdao.isReady()) {
						youdao.play();
					}
				}

				public void onPlayStop(VideoAd videoAd) {
					videoEventListener.onPlayStop();

				}

				public void onPlayStart(VideoAd videoAd) {
					videoEventListener.onPlayStart();

					if (!isshowed) {
						if (!TextUtils.isEmpty(mLid)) {
							URLUtils.reportAdV(context, "videoshow", "ad046",
									mLid, appid, pvid);
						}
						isshowed = true;
					}

				}

				public void onPlayEnd(VideoAd videoAd, String vastErrorCode) {
					if (!videofinish) {
						if (!TextUtils.isEmpty(mLid)) {
							URLUtils.reportAdV(context, "videofinished",
									"ad046", mLid, appid, pvid);
						}
						videofinish = true;
					}
					videoEventListener.onPlayEnd();

				}

				public void onImpression(VideoAd videoAd) {
					videoEventListener.onImpression();

				}

				@Override
				public void onError(VideoAd videoAd, NativeErrorCode err) {
					videoEventListener.onError();

				}

				@Override
				public void onClosed(VideoAd videoAd) {
					videoEventListener.onClosed();

				}

				@Override
				public void onClick(VideoAd videoAd) {
					videoEventListener.onClick();
					if (!isClicked) {
						if (!TextUtils.isEmpty(mLid)) {
							URLUtils.reportAdV(context, "videoclick", "ad046",
									mLid, appid, pvid);
						}
						isClicked = true;
					}
				}
			});
             
			// The request carries no location.
			RequestParameters requestParameters = new RequestParameters.Builder()
					.location(null).build();
			youdao.loadAd(requestParameters);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

	}
	
	public YouDaoVideo onDestroy(){
		return youdao;
	}

}
