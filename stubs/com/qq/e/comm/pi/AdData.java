/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

/** What an ad shows; pattern type 2 is a video ad. */
public class AdData {

	public static class VideoPlayer {

		public final int duration;

		public VideoPlayer(int duration) {
			this.duration = duration;
		}

		public int getVideoState() {
			return 0;
		}

		public int getDuration() {
			return duration;
		}

		public int getCurrentPosition() {
			return 0;
		}
	}

	public final String title;
	public final int adPatternType;
	public int videoDuration;
	public VideoPlayer videoPlayer;
	public final Map<String, Object> extraInfo = new HashMap<>();

	public AdData(String title, int adPatternType) {
		this.title = title;
		this.adPatternType = adPatternType;
	}

	public <T> T getProperty(Class<T> type) {
		return type.isInstance(videoPlayer) ? type.cast(videoPlayer) : null;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return "";
	}

	public int getAdPatternType() {
		return adPatternType;
	}

	public String getECPMLevel() {
		return "";
	}

	public int getECPM() {
		return -1;
	}

	public int getVideoDuration() {
		return videoDuration;
	}

	public Map<String, Object> getExtraInfo() {
		return extraInfo;
	}
}
