package com.youdao.sdk.nativeads;

import android.location.Location;

/** Stand-in for the video ad SDK's request parameters. */
public class RequestParameters {
	private final Location location;

	private RequestParameters(Location location) {
		this.location = location;
	}

	public static class Builder {
		private Location location;

		public Builder location(Location location) {
			this.location = location;
			return this;
		}

		public RequestParameters build() {
			return new RequestParameters(location);
		}
	}
}
