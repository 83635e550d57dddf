package app.period.main.util;

/**
 * Keys into the default SharedPreferences, as read through Preferences.get.
 */
public class PrefKeys {

	/** The stored login state: 0 or unset is not logged in. */
	public static final String USER_STATE = "user_state";
}
