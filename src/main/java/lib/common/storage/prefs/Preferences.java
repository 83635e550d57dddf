package lib.common.storage.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's SharedPreferences.
 */
public class Preferences {

	/**
	 * The value stored under the key, or def when there is none.
	 */
	public static Object get(Context context, String key, Object def) {
		// getAll gives back whatever type was stored, so the caller's cast must match it or it
		// throws.
		Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
		return value == null ? def : value;
	}
}
