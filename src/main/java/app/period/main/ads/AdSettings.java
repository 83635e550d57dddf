package app.period.main.ads;

import com.qq.e.comm.pi.LoadAdParams;

import java.util.Collections;

/**
 * How ads are loaded and which bid result is reported.
 */
public class AdSettings {

	/**
	 * Codes for which bid result is reported; provider 0 reports none.
	 */
	public static final int WIN_PROVIDER = 1;
	public static final int LOSS_PROVIDER = 2;

	/** 0: no bid result is reported. */
	public static int provider = 0;
	public static boolean bidding = false;

	public static int getProvider() {
		return provider;
	}

	public static boolean isBidding() {
		return bidding;
	}

	/** The load params of a scene, named in their dev extra. */
	public static LoadAdParams get(String scene) {
		LoadAdParams params = new LoadAdParams();
		// singletonMap is immutable, so adding another dev extra key later throws
		// UnsupportedOperationException.
		params.setDevExtra(Collections.singletonMap("scene", scene));
		return params;
	}
}
