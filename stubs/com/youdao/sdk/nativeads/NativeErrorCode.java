package com.youdao.sdk.nativeads;

/** Stand-in for the video ad SDK's error codes. */
public enum NativeErrorCode {
	EMPTY_PLACEMENT_ID
}
