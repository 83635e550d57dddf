package app.period.main.ads;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether an ad's app download asks the user first, and who asks.
 */
public class DownloadConfig {

	/**
	 * Static and process-wide; confirmListener stays null until assigned.
	 */
	public static boolean enabled = false;
	public static DownloadConfirmListener confirmListener;
}
