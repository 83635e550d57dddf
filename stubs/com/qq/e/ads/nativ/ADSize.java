/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.nativ;

public class ADSize {

	public final int width;
	public final int height;

	public ADSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
