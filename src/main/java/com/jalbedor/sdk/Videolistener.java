package com.jalbedor.sdk;

/** Told when a VideoBD load is over. */
public interface Videolistener {
	void onSuccess();

	void onFail();
}
