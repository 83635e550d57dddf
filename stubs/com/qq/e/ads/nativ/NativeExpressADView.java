/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

/** Shows its ad's title once rendered. */
public class NativeExpressADView extends TextView {

	public AdData boundData;
	public NativeExpressAD.NativeExpressADListener listener;
	public NativeExpressMediaListener mediaListener;

	public NativeExpressADView(Context context, AdData boundData, NativeExpressAD.NativeExpressADListener listener) {
		super(context);
		this.boundData = boundData;
		this.listener = listener;
	}

	public AdData getBoundData() {
		return boundData;
	}

	public void setMediaListener(NativeExpressMediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void preloadVideo() {
		new Handler(Looper.getMainLooper()).post(() -> mediaListener.onVideoCached(this));
	}

	public void render() {
		setText(boundData.getTitle());
		listener.onRenderSuccess(this);
	}

	public void destroy() {
		listener = null;
		mediaListener = null;
	}

	/**
	 * The win, loss and bid calls only log here, whereas the real SDK reports them to its ad
	 * server.
	 */
	public void sendWinNotification(int price) {
		Log.i("NativeExpressADView", "win " + price);
	}

	public void sendLossNotification(int price, int reason, String winner) {
		Log.i("NativeExpressADView", "loss " + price + " " + reason + " " + winner);
	}

	public void setBidECPM(int price) {
		Log.i("NativeExpressADView", "bid " + price);
	}
}
