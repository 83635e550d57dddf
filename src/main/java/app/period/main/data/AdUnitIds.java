package app.period.main.data;

/**
 * Placement ids handed to the ad SDK as its posId.
 */
public class AdUnitIds {

	/** The native express ad's placement. */
	public static final String NATIVE = "YOUR_NATIVE_EXPRESS_POS_ID";
}
