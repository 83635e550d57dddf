/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

	public interface NativeExpressADListener {
		void onADLoaded(List<NativeExpressADView> adList);

		void onRenderFail(NativeExpressADView adView);

		void onRenderSuccess(NativeExpressADView adView);

		void onADExposure(NativeExpressADView adView);

		void onADClicked(NativeExpressADView adView);

		void onADClosed(NativeExpressADView adView);

		void onADLeftApplication(NativeExpressADView adView);

		void onADOpenOverlay(NativeExpressADView adView);

		void onADCloseOverlay(NativeExpressADView adView);

		void onNoAD(AdError adError);
	}

	public final Context context;
	public final ADSize size;
	public final String posId;
	public final NativeExpressADListener listener;
	public int minVideoDuration;
	public int maxVideoDuration;

	public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
		this.context = context;
		this.size = size;
		this.posId = posId;
		this.listener = listener;
	}

	public void setMinVideoDuration(int seconds) {
		minVideoDuration = seconds;
	}

	public void setMaxVideoDuration(int seconds) {
		maxVideoDuration = seconds;
	}

	/** Posts count ads: video ads when a maximum video duration is set, else picture ads. */
	public void loadAD(final int count, final LoadAdParams params) {
		// Builds the ads locally and delivers them in a task posted to the main looper with no
		// request, whereas the real SDK fetches ads from its server and can answer through onNoAD.
		new Handler(Looper.getMainLooper()).post(() -> {
			List<NativeExpressADView> adList = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				AdData data = new AdData(posId + " " + params.devExtra.get("scene"), maxVideoDuration > 0 ? 2 : 1);
				if (maxVideoDuration > 0) {
					data.videoDuration = Math.max(minVideoDuration, maxVideoDuration);
					data.videoPlayer = new AdData.VideoPlayer(data.videoDuration);
				}
				adList.add(new NativeExpressADView(context, data, listener));
			}
			listener.onADLoaded(adList);
		});
	}

	public String getAdNetWorkName() {
		return "stand-in";
	}
}
