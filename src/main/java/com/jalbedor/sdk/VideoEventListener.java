package com.jalbedor.sdk;

/** The video ad's events, passed on by VideoBD. */
public interface VideoEventListener {
	void onReady();

	void onPlayStop();

	void onPlayStart();

	void onPlayEnd();

	void onImpression();

	void onError();

	void onClosed();

	void onClick();
}
