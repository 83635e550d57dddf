package app.period.main.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class RtlUtils {

	/** Whether the default locale lays text out right to left. */
	public static boolean isRtl() {
		// Reads the default locale on every call, so later locale changes apply.
		return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
	}
}
