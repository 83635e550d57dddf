/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.comm.util;

public enum VideoAdValidity {
	VALID("the ad can be shown"), SHOWED("the ad was shown"), OVERDUE("the ad has expired");

	public final String message;

	VideoAdValidity(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
