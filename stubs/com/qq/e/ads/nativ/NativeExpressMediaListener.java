/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
	void onVideoInit(NativeExpressADView adView);

	void onVideoLoading(NativeExpressADView adView);

	void onVideoReady(NativeExpressADView adView, long duration);

	void onVideoStart(NativeExpressADView adView);

	void onVideoPause(NativeExpressADView adView);

	void onVideoComplete(NativeExpressADView adView);

	void onVideoError(NativeExpressADView adView, AdError adError);

	void onVideoPageOpen(NativeExpressADView adView);

	void onVideoPageClose(NativeExpressADView adView);

	void onVideoCached(NativeExpressADView adView);
}
