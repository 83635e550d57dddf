package app.period.main.data;

import hjl.xhm.period.bean.UserInfo;

/**
 * The one session: the signed-in user, the chosen status and the cycle length.
 */
public class UserSession {

	/**
	 * Created when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static final UserSession INSTANCE = new UserSession();

	/** null when no user is signed in. */
	public UserInfo userInfo;
	/** 0 none chosen, 1 or 2. */
	public int status;
	/** In days, 0 unset. */
	public int cycleLength;

	public static UserSession getInstance() {
		return INSTANCE;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public int getStatus() {
		return status;
	}

	public int getCycleLength() {
		return cycleLength;
	}

	/**
	 * Any non-zero value counts as chosen, including values other than 1 and 2.
	 */
	public boolean isStatusSelected() {
		return status != 0;
	}
}
