/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

	public String customData;
	public String userId;

	public static class Builder {

		public final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

		public Builder setCustomData(String customData) {
			options.customData = customData;
			return this;
		}

		public Builder setUserId(String userId) {
			options.userId = userId;
			return this;
		}

		public ServerSideVerificationOptions build() {
			return options;
		}
	}
}
