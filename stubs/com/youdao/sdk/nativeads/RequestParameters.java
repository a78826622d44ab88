package com.youdao.sdk.nativeads;

import android.location.Location;

/** Stand-in for the video ad SDK's request parameters; the stand-in ad ignores them. */
public class RequestParameters {

	public static class Builder {

		public Builder location(Location location) {
			return this;
		}

		public RequestParameters build() {
			return new RequestParameters();
		}
	}
}
