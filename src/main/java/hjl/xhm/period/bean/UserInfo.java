package hjl.xhm.period.bean;

/**
 * The signed-in user. The avatar is a URL or a file path, as Glide loads it.
 */
public class UserInfo {

	/**
	 * Both fields are null until set.
	 */
	public String name;
	public String avatar;

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}
}
