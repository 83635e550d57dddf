/*
 * Robolectric tests that start MainActivity, take the PersonalFragment it adds, and check its
 * views, row clicks and ad handling against the static state in UserSession, AdSettings and
 * DownloadConfig. Helpers read views through the fragment's rootView and drain the main looper,
 * because the ad classes deliver their callbacks as posted tasks. refresh() pauses and resumes the
 * activity; the status and cycle tests expect the rows to change after it.
 */
package app.personal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import app.period.main.ads.AdSettings;
import app.period.main.ads.DownloadConfig;
import app.period.main.data.UserSession;
import app.period.main.util.PrefKeys;
import hjl.xhm.period.R;
import hjl.xhm.period.activity.ConditionActivity;
import hjl.xhm.period.activity.FeedBackActivity;
import hjl.xhm.period.activity.HealthReminderActivity;
import hjl.xhm.period.activity.MainActivity;
import hjl.xhm.period.activity.PrivacyPolicy;
import hjl.xhm.period.activity.SelectStatusActivity;
import hjl.xhm.period.activity.SetCycleActivity;
import hjl.xhm.period.activity.WeightLogActivity;
import hjl.xhm.period.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

	/**
	 * JUnit builds a new instance for each test method, so this holds the locale in effect when
	 * that test began.
	 */
	private final Locale locale = Locale.getDefault();
	/**
	 * Set by start(); refresh() and clickAndStarted() need start() to have run first.
	 */
	private ActivityController<MainActivity> controller;

	@After
	public void reset() {
		// Static fields keep their values from one test to the next, so each is put back to its
		// declared default and the default locale is restored.
		Locale.setDefault(locale);
		UserSession.getInstance().userInfo = null;
		UserSession.getInstance().status = 0;
		UserSession.getInstance().cycleLength = 0;
		AdSettings.provider = 0;
		AdSettings.bidding = false;
		DownloadConfig.enabled = false;
		DownloadConfig.confirmListener = null;
	}

	/** Starts the app as its launcher does and returns the personal tab. */
	private PersonalFragment start(Intent intent) {
		// setup() drives the activity through create, start and resume; idle() then runs posted
		// tasks, such as the ad load callback, so the ad is in place before any assertion.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		shadowOf(getMainLooper()).idle();
		// The fragment was added with android.R.id.content as its container, so it is found by
		// that id.
		return (PersonalFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	private PersonalFragment start() {
		return start(new Intent());
	}

	/** Resumes the tab again, as on a return from another screen. */
	private void refresh() {
		controller.pause().resume();
	}

	private View view(PersonalFragment fragment, int id) {
		return fragment.rootView.findViewById(id);
	}

	private String text(PersonalFragment fragment, int id) {
		return ((TextView) view(fragment, id)).getText().toString();
	}

	private int icon(PersonalFragment fragment, int id) {
		// getCreatedFromResId gives the drawable resource the icon was loaded from, so icons
		// compare directly with R.drawable ids.
		return shadowOf(((ImageView) view(fragment, id)).getDrawable()).getCreatedFromResId();
	}

	private boolean logged(String tag, String message) {
		// ShadowLog collects Log calls; a message matches on its tag plus a substring.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
	}

	/**
	 * Returns the class of the activity the click started, or null when it started none;
	 * getNextStartedActivity removes the intent it returns, so each call sees only its own click.
	 */
	private Class<?> clickAndStarted(PersonalFragment fragment, int id) throws Exception {
		view(fragment, id).performClick();
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		if (started == null) {
			return null;
		}
		Class<?> activity = Class.forName(started.getComponent().getClassName());
		// getActivityInfo throws NameNotFoundException for an activity not declared in the
		// manifest, which fails the test.
		controller.get().getPackageManager().getActivityInfo(started.getComponent(), 0);
		// Building the started activity checks that it can actually be created from that intent.
		Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class), started).setup();
		return activity;
	}

	@Test
	public void startShowsPersonalScreenWithLoadingDialog() {
		PersonalFragment fragment = start();

		assertTrue(fragment.isResumed());
		assertSame(fragment.rootView, fragment.getView());
		// The dialog text is found through android.R.id.message, the id LoadingDialog gives its
		// TextView.
		assertEquals("Loading…", ((TextView) fragment.loadingDialog.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void loginAreaFollowsStoredStateAndSessionUser() throws Exception {
		PersonalFragment fragment = start();
		// With nothing stored under USER_STATE, the logged-out layout is expected.
		assertEquals(View.VISIBLE, view(fragment, R.id.ll_nologin).getVisibility());
		assertEquals(View.GONE, view(fragment, R.id.ll_yeslogin).getVisibility());
		assertEquals(View.VISIBLE, view(fragment, R.id.tv_id).getVisibility());

		// A 2 by 2 red PNG in the cache directory gives Glide a real file path to load as the
		// avatar.
		File avatar = new File(fragment.getContext().getCacheDir(), "avatar.png");
		try (FileOutputStream out = new FileOutputStream(avatar)) {
			Bitmap.createBitmap(new int[] {Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		UserInfo user = new UserInfo();
		user.name = "Mei";
		user.avatar = avatar.getPath();
		UserSession.getInstance().userInfo = user;
		// commit() writes synchronously, so the state is stored before the second start() builds a
		// fresh activity and fragment.
		PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putInt(PrefKeys.USER_STATE, 1).commit();
		fragment = start();

		assertEquals(View.GONE, view(fragment, R.id.ll_nologin).getVisibility());
		assertEquals(View.VISIBLE, view(fragment, R.id.ll_yeslogin).getVisibility());
		assertEquals(View.INVISIBLE, view(fragment, R.id.tv_id).getVisibility());
		assertEquals("Mei", text(fragment, R.id.tv_name));
		Drawable drawn = null;
		// Glide decodes off the main thread, so this polls up to 500 times at 10 ms (about 5 s),
		// idling the looper each time to deliver the result.
		for (int i = 0; i < 500 && !(drawn instanceof GlideBitmapDrawable); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
			drawn = fragment.avatarView.getDrawable();
			// A cross-fade wraps the image in a TransitionDrawable whose layer 1 is the newly
			// loaded image.
			if (drawn instanceof TransitionDrawable) {
				drawn = ((TransitionDrawable) drawn).getDrawable(1);
			}
			drawn = drawn.getCurrent();
		}
		assertTrue(drawn instanceof GlideBitmapDrawable);
	}

	@Test
	public void statusRowShowsChosenStatus() {
		UserSession.getInstance().status = 1;
		PersonalFragment fragment = start();
		assertEquals("Tracking periods", text(fragment, R.id.tv_state));
		assertEquals(R.drawable.ic_chevron_right_24dp, icon(fragment, R.id.iv_state));

		UserSession.getInstance().status = 2;
		refresh();
		assertEquals("Trying to conceive", text(fragment, R.id.tv_state));

		// Status 3 is neither 1 nor 2, so the row is expected to show empty text and the huise
		// chevron.
		UserSession.getInstance().status = 3;
		refresh();
		assertEquals("", text(fragment, R.id.tv_state));
		assertEquals(R.drawable.ic_chevron_right_24dp_huise, icon(fragment, R.id.iv_state));

		// Arabic lays text out right to left, so after refresh the chevrons are expected to point
		// left.
		Locale.setDefault(new Locale("ar"));
		refresh();
		assertEquals(R.drawable.ic_chevron_left_24dp_huise, icon(fragment, R.id.iv_state));
		UserSession.getInstance().status = 1;
		refresh();
		assertEquals(R.drawable.ic_chevron_left_24dp, icon(fragment, R.id.iv_state));
	}

	@Test
	public void cycleRowShowsLength() {
		UserSession.getInstance().cycleLength = 28;
		PersonalFragment fragment = start();
		assertEquals("28 days", text(fragment, R.id.tv_cycle));
		assertEquals(R.drawable.ic_chevron_right_24dp, icon(fragment, R.id.iv_cycle));

		Locale.setDefault(new Locale("ar"));
		refresh();
		assertEquals(R.drawable.ic_chevron_left_24dp, icon(fragment, R.id.iv_cycle));

		// 0 means the cycle length is unset, giving empty text and the huise chevron.
		UserSession.getInstance().cycleLength = 0;
		refresh();
		assertEquals("", text(fragment, R.id.tv_cycle));
		assertEquals(R.drawable.ic_chevron_left_24dp_huise, icon(fragment, R.id.iv_cycle));
	}

	@Test
	public void menuRowsOpenTheirScreens() throws Exception {
		PersonalFragment fragment = start();
		// With no status chosen, both the state and cycle rows lead to SelectStatusActivity.
		assertEquals(SelectStatusActivity.class, clickAndStarted(fragment, R.id.menu_state));
		assertEquals(SelectStatusActivity.class, clickAndStarted(fragment, R.id.menu_cycle));
		assertEquals(HealthReminderActivity.class, clickAndStarted(fragment, R.id.menu_health_reminder));
		assertEquals(WeightLogActivity.class, clickAndStarted(fragment, R.id.menu_health_statistics));
		assertEquals(PrivacyPolicy.class, clickAndStarted(fragment, R.id.menu_about_us));
		assertEquals(FeedBackActivity.class, clickAndStarted(fragment, R.id.menu_log_out));
		// The collect and comment rows start no activity.
		assertNull(clickAndStarted(fragment, R.id.menu_collect));
		assertNull(clickAndStarted(fragment, R.id.menu_comment));

		// No restart happens here, so the click itself must read the status to pick
		// ConditionActivity and SetCycleActivity.
		UserSession.getInstance().status = 1;
		assertEquals(ConditionActivity.class, clickAndStarted(fragment, R.id.menu_state));
		assertEquals(SetCycleActivity.class, clickAndStarted(fragment, R.id.menu_cycle));
	}

	@Test
	public void contactUsOffersFeedbackEmail() {
		PersonalFragment fragment = start();
		view(fragment, R.id.menu_contact_us).performClick();

		Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
		// The contact row starts a chooser wrapping an email intent; the message/rfc822 type
		// limits the choice to email apps.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Period", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
		assertEquals("feedback@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("feedback@company.example", email.getStringArrayExtra(Intent.EXTRA_CC)[0]);
	}

	@Test
	public void nativeAdIsShownUntilClosed() {
		PersonalFragment fragment = start();
		assertEquals(1, fragment.adContainer.getChildCount());
		assertSame(fragment.adView, fragment.adContainer.getChildAt(0));
		assertEquals("YOUR_NATIVE_EXPRESS_POS_ID native_express", fragment.adView.getText().toString());
		// No maxVideoDuration extra means a picture ad, which gets no media listener.
		assertNull(fragment.adView.mediaListener);

		// Calling the close callback directly is expected to remove the ad view and hide its
		// container.
		fragment.onADClosed(fragment.adView);
		assertEquals(0, fragment.adContainer.getChildCount());
		assertEquals(View.GONE, fragment.adContainer.getVisibility());

		// Kept before destroy so the view's cleared listener can be checked afterwards.
		NativeExpressADView shown = fragment.adView;
		controller.pause().stop().destroy();
		assertNull(shown.listener);
	}

	@Test
	public void videoAdGetsMediaListenerAndWaitsForCacheWhenPreloading() {
		// The maxVideoDuration extra of 30 makes the ad loader build a video ad, pattern type 2.
		PersonalFragment fragment = start(new Intent().putExtra("maxVideoDuration", 30));
		assertEquals(2, fragment.adView.getBoundData().getAdPatternType());
		assertSame(fragment.mediaListener, fragment.adView.mediaListener);
		assertSame(fragment.adView, fragment.adContainer.getChildAt(0));

		fragment.preloadVideo = true;
		fragment.loadNativeAd();
		// runOneTask runs only the load callback; with preloading on, the container stays empty
		// until the posted onVideoCached task runs on idle().
		shadowOf(getMainLooper()).runOneTask();
		assertEquals(0, fragment.adContainer.getChildCount());
		shadowOf(getMainLooper()).idle();
		assertSame(fragment.adView, fragment.adContainer.getChildAt(0));
		assertEquals("YOUR_NATIVE_EXPRESS_POS_ID native_express", fragment.adView.getText().toString());
	}

	@Test
	public void bidSettingsGiveMatchingNotices() {
		AdSettings.provider = AdSettings.LOSS_PROVIDER;
		AdSettings.bidding = true;
		PersonalFragment fragment = start();
		// Loss provider with bidding on: the native ad view is expected to log a loss with price
		// 100, reason 1 and winner WinAdnID, plus a bid of 300.
		assertTrue(logged("NativeExpressADView", "loss 100 1 WinAdnID"));
		assertTrue(logged("NativeExpressADView", "bid 300"));

		AdSettings.provider = AdSettings.WIN_PROVIDER;
		AdSettings.bidding = false;
		// Calling onClick for the health statistics row loads a reward ad; the win provider
		// without bidding should log win 200 and no bid.
		fragment.onClick(view(fragment, R.id.menu_health_statistics));
		shadowOf(getMainLooper()).idle();
		assertTrue(logged("RewardVideoAD", "win 200"));
		assertTrue(!logged("RewardVideoAD", "bid"));
	}

	@Test
	public void rewardAdLoadsOnRowClickAndShows() {
		// An empty confirm listener is enough to check that the same instance reaches the reward
		// ad.
		DownloadConfig.enabled = true;
		DownloadConfig.confirmListener = new DownloadConfirmListener() {
		};
		PersonalFragment fragment = start();
		view(fragment, R.id.menu_state).performClick();
		// idle() runs the posted load; showAD then fires every callback at once, so the ad already
		// reads SHOWED.
		shadowOf(getMainLooper()).idle();

		assertTrue(fragment.adLoaded);
		assertEquals(VideoAdValidity.SHOWED, fragment.rewardVideoAd.checkValidity());
		assertSame(DownloadConfig.confirmListener, fragment.rewardVideoAd.downloadConfirmListener);
		// The scene name arrives through AdSettings.get as the dev extra.
		assertEquals("reward_video", fragment.rewardVideoAd.params.devExtra.get("scene"));
		assertTrue(logged("PersonalFragment", "onClick: the ad can be shown"));
		assertTrue(logged("PersonalFragment", "onReward "));
		assertTrue(logged("PersonalFragment", "onADClose"));

		fragment.onError(new AdError(5004, "no ad"));
		assertTrue(logged("PersonalFragment", "error code: 5004, error msg: no ad"));

		// Without a bidding token the existing ad is reused; setting one builds a new ad carrying
		// that token.
		assertSame(fragment.rewardVideoAd, fragment.createRewardVideoAd());
		fragment.biddingToken = "token";
		RewardVideoAD built = fragment.createRewardVideoAd();
		assertNotSame(fragment.rewardVideoAd, built);
		assertEquals("token", built.token);
	}
}
