/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.LoadAdParams;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

	/** How long a loaded ad stays valid, in ms. */
	public static final long VALID_FOR = 30 * 60 * 1000;

	public final Context context;
	public final String posId;
	public final RewardVideoADListener listener;
	public final boolean volumeOn;
	public final String token;
	public ServerSideVerificationOptions options;
	public LoadAdParams params;
	public DownloadConfirmListener downloadConfirmListener;
	public long expireTimestamp;
	public boolean shown;

	public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
		this(context, posId, listener, volumeOn, null);
	}

	public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
		this.context = context;
		this.posId = posId;
		this.listener = listener;
		this.volumeOn = volumeOn;
		this.token = token;
	}

	public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
		this.options = options;
	}

	public void setLoadAdParams(LoadAdParams params) {
		this.params = params;
	}

	public void setDownloadConfirmListener(DownloadConfirmListener listener) {
		downloadConfirmListener = listener;
	}

	public void loadAD() {
		// Loading makes no request here: one posted task sets a 30-minute expiry and calls
		// onADLoad and onVideoCached, whereas the real SDK fetches the ad and can fail through
		// onError.
		new Handler(Looper.getMainLooper()).post(() -> {
			expireTimestamp = SystemClock.elapsedRealtime() + VALID_FOR;
			shown = false;
			listener.onADLoad();
			listener.onVideoCached();
		});
	}

	/** On the elapsedRealtime clock. */
	public long getExpireTimestamp() {
		return expireTimestamp;
	}

	/** 0: a video ad. */
	public int getRewardAdType() {
		return 0;
	}

	public String getECPMLevel() {
		return "";
	}

	public int getECPM() {
		return -1;
	}

	public int getVideoDuration() {
		return 0;
	}

	public Map<String, Object> getExtraInfo() {
		return new HashMap<>();
	}

	public VideoAdValidity checkValidity() {
		if (shown) {
			return VideoAdValidity.SHOWED;
		}
		return SystemClock.elapsedRealtime() < expireTimestamp ? VideoAdValidity.VALID : VideoAdValidity.OVERDUE;
	}

	/**
	 * Plays nothing here and fires every callback through onADClose at once, whereas the real SDK
	 * opens a full-screen video.
	 */
	public void showAD(Activity activity) {
		shown = true;
		listener.onADShow();
		listener.onADExpose();
		listener.onVideoComplete();
		listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
		listener.onADClose();
	}

	public void sendWinNotification(int price) {
		Log.i("RewardVideoAD", "win " + price);
	}

	public void sendLossNotification(int price, int reason, String winner) {
		Log.i("RewardVideoAD", "loss " + price + " " + reason + " " + winner);
	}

	public void setBidECPM(int price) {
		Log.i("RewardVideoAD", "bid " + price);
	}
}
