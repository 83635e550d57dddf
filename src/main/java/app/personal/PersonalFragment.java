/*
 * Drives the personal-info screen: it binds the menu views, shows login, status and cycle details
 * from shared preferences and the user session, and shows a native express ad plus a reward video
 * ad. onCreateView inflates the layout, then bindViews looks up the widgets, starts the native ad
 * request and builds the reward ad. Each onResume refreshes the texts and icons through
 * updateViews. Four menu clicks start a reward ad load before opening their activity, and onADLoad
 * then shows the ad at once. The fragment is the listener for both ad kinds, so the SDK callbacks
 * below share the adView, rewardVideoAd and adContainer fields.
 */
package app.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import lib.common.storage.prefs.Preferences;

import app.period.main.data.AdUnitIds;
import app.period.main.ads.AdSettings;
import app.period.main.ads.DownloadConfig;
import app.period.main.data.UserSession;
import app.period.main.util.LoadingDialog;
import app.period.main.util.PrefKeys;
import app.period.main.util.RtlUtils;

import hjl.xhm.period.R;
import hjl.xhm.period.activity.ConditionActivity;
import hjl.xhm.period.activity.FeedBackActivity;
import hjl.xhm.period.activity.HealthReminderActivity;
import hjl.xhm.period.activity.PrivacyPolicy;
import hjl.xhm.period.activity.SelectStatusActivity;
import hjl.xhm.period.activity.SetCycleActivity;
import hjl.xhm.period.activity.WeightLogActivity;
import hjl.xhm.period.bean.UserInfo;
import hjl.xhm.period.view.CircleImageView;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonalFragment extends Fragment
		implements View.OnClickListener, NativeExpressAD.NativeExpressADListener,RewardVideoADListener {

	/**
	 * Inflated once in onCreateView; bindViews and bindMenuClicks look up every widget through it,
	 * so it must be set before either runs.
	 */
	public View rootView = null;
	public LoadingDialog.Builder loadingBuilder;
	public LoadingDialog loadingDialog;
	public LinearLayout noLoginLayout,loginLayout,logOutMenu;
	public CircleImageView avatarView;
	public TextView idText, nameText, stateText, cycleText;
	public ImageView stateIcon, cycleIcon;
	public ViewGroup adContainer;
	public NativeExpressADView adView;
	public NativeExpressAD nativeAd;
	/**
	 * When false, a loaded video ad is rendered at once in onADLoaded; when true, rendering waits
	 * for the media listener's onVideoCached. onADLoaded resets it to false for non-video ads.
	 */
	public boolean preloadVideo = false;

	/**
	 * Together with placementReady, records that createRewardVideoAd has already built an ad for
	 * this placement, which allows the existing ad to be reused.
	 */
	public String placementId;
	public RewardVideoAD rewardVideoAd;

	/**
	 * Cleared before each reward ad load in onClick and set to true in onADLoad.
	 */
	public boolean adLoaded;
	public boolean placementReady;

	/**
	 * When non-empty, createRewardVideoAd passes it to the RewardVideoAD constructor and always
	 * builds a new ad instead of reusing the cached one.
	 */
	public String biddingToken;

	/**
	 * Attached only to video-pattern ads in onADLoaded; most callbacks just log the player state
	 * through describeVideoPlayer.
	 */
	public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
		@Override
		public void onVideoInit(NativeExpressADView adView) {
			Log.i("PersonalFragment", "onVideoInit: "
					+ describeVideoPlayer(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoLoading(NativeExpressADView nativeExpressADView) {
			Log.i("PersonalFragment", "onVideoLoading");
		}

		@Override
		public void onVideoReady(NativeExpressADView adView, long l) {
			Log.i("PersonalFragment", "onVideoReady");
		}

		@Override
		public void onVideoStart(NativeExpressADView adView) {
			Log.i("PersonalFragment", "onVideoStart: "
					+ describeVideoPlayer(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoPause(NativeExpressADView adView) {
			Log.i("PersonalFragment", "onVideoPause: "
					+ describeVideoPlayer(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoComplete(NativeExpressADView adView) {
			Log.i("PersonalFragment", "onVideoComplete: "
					+ describeVideoPlayer(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
			Log.i("PersonalFragment", "onVideoError");
		}

		@Override
		public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
			Log.i("PersonalFragment", "onVideoPageOpen");
		}

		@Override
		public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
			Log.i("PersonalFragment", "onVideoPageClose");
		}

		@Override
		public void onVideoCached(NativeExpressADView nativeExpressADView) {
			Log.i("PersonalFragment", "onVideoCached");
			// adView here is the fragment field, not the callback argument. With preloading on,
			// the render step from onADLoaded is deferred to this point, so the container is
			// cleared first to hold only this one ad view.
			if (preloadVideo && adView != null) {
				if (adContainer.getChildCount() > 0) {
					adContainer.removeAllViews();
				}
				adContainer.addView(adView);
				adView.render();  // 调用render方法后sdk才会开始展示广告
			}
		}
	};

	/**
	 * Builds a "{state:..,duration:..,position:..}" string from the player; returns null for a
	 * null player, which string concatenation in the callers then prints as "null".
	 */
	public final String describeVideoPlayer(AdData.VideoPlayer videoPlayer) {
		String desc = null;
		if (videoPlayer != null) {
			desc = "{" + "state:" + videoPlayer.getVideoState() +
					",duration:" + videoPlayer.getDuration() +
					",position:" + videoPlayer.getCurrentPosition() +
					"}";
		}
		return desc;
	}

	/**
	 * Returns a title/desc/patternType summary for logging and adds the video player details for
	 * video ads. Returns null when the view has no bound data.
	 */
	public final String getAdInfo(NativeExpressADView nativeExpressADView) {
		AdData adData = nativeExpressADView.getBoundData();
		if (adData != null) {
			StringBuilder infoBuilder = new StringBuilder();
			infoBuilder.append("title:").append(adData.getTitle()).append(",");
			infoBuilder.append("desc:").append(adData.getDesc()).append(",");
			infoBuilder.append("patternType:").append(adData.getAdPatternType());
			if (adData.getAdPatternType() == 2) { // video ad
				infoBuilder.append(", video info: ").append(
						describeVideoPlayer(adData.getProperty(AdData.VideoPlayer.class)));
			}

			// Logs pricing and duration values as a side effect; the extra-info map must be
			// non-null for the "mp" lookup.
			Log.d("PersonalFragment", "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM() + ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp"));

			return infoBuilder.toString();
		}
		return null;
	}

	/**
	 * Reads the limit from the host activity's intent and falls back to 0 when the extra is
	 * absent; getActivity() must be non-null, so call this only while attached.
	 */
	public final int getMaxVideoDuration() {
		Intent intent = getActivity().getIntent();
		return intent.getIntExtra("maxVideoDuration", 0);
	}

	public final int getMinVideoDuration() {
		Intent intent = getActivity().getIntent();
		return intent.getIntExtra("minVideoDuration", 0);
	}

	public PersonalFragment() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("PersonalFragment", "onActivityCreated");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Log.d("PersonalFragment", "onAttach");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("PersonalFragment", "onCreate");
	}

	/**
	 * Reuses rewardVideoAd only when it exists, the placement id matches, placementReady is set
	 * and there is no bidding token; otherwise it builds a new ad, sets server-side verification
	 * and load params, and marks the placement as ready for the next call.
	 */
	public RewardVideoAD createRewardVideoAd() {
		RewardVideoAD ad;
		Log.d("PersonalFragment", "getRewardVideoAD: BiddingToken " + biddingToken);
		if (rewardVideoAd != null && "YOUR_REWARD_VIDEO_POS_ID"
				.equals(placementId) && placementReady &&
				TextUtils.isEmpty(biddingToken)) {
			ad = rewardVideoAd;
		} else {
			if (!TextUtils.isEmpty(biddingToken)) {
				// The five-argument constructor carries the bidding token; the boolean argument is
				// passed the same way in both branches.
				ad = new RewardVideoAD(getActivity(), "YOUR_REWARD_VIDEO_POS_ID", this, true, biddingToken);
			} else {
				ad = new RewardVideoAD(getActivity(), "YOUR_REWARD_VIDEO_POS_ID", this, true);
			}
			ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setCustomData("APP's custom data").setUserId("APP's user id for server verify").build());
			ad.setLoadAdParams(AdSettings.get("reward_video"));
			placementId = "YOUR_REWARD_VIDEO_POS_ID";
			placementReady = true;
		}
		return ad;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_personal, container, false);
		Log.d("PersonalFragment", "onCreateView");
		loadingBuilder = new LoadingDialog.Builder(getContext(), getString(R.string.loading));
		loadingDialog = loadingBuilder.build();
		// bindViews must run before bindMenuClicks, because bindMenuClicks uses logOutMenu, which
		// bindViews assigns.
		bindViews();
		bindMenuClicks();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("PersonalFragment", "onDestroy");

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("PersonalFragment", "onDestroyView");
		// Releases the native ad with the view hierarchy and nulls the field, so a later
		// onADLoaded does not call destroy on it a second time.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.d("PersonalFragment", "onDetach");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("PersonalFragment", "onResume");

		// Refreshing here rather than in onCreateView picks up changes made in the activities
		// opened from this screen when the user returns.
		updateViews();
	}

	/**
	 * Switches between the logged-out and logged-in layouts, then fills the status and cycle rows.
	 * Each row has three cases, and the chevron points left in RTL layouts and right otherwise.
	 */
	public void updateViews() {

		// A missing preference reads as 0, which is handled as the logged-out state; any other
		// value shows the logged-in layout.
		int userstate = (int) Preferences.get(getContext(), PrefKeys.USER_STATE, 0);
		UserInfo currentDto = UserSession.getInstance().getUserInfo();
        if (userstate == 0) {
            noLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            logOutMenu.setVisibility(View.VISIBLE);
            idText.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.INVISIBLE);
            Log.d("PersonalFragment", "initData: NON_USER");
        } else {
            noLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            logOutMenu.setVisibility(View.VISIBLE);
            idText.setVisibility(View.INVISIBLE);
            nameText.setVisibility(View.VISIBLE);

            // With no session user info, the logged-in layout stays visible, but the avatar and
            // name are left as they were.
            if (currentDto != null) {
                Log.d("nameuser", "initData: " + currentDto.getName());
                Glide.with(getActivity()).load(currentDto.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.avatar_default)
                        .into(avatarView);
                nameText.setText(currentDto.getName());
            }
            Log.d("PersonalFragment", "initData: REAL_USER");

        }


		// Status 1 and 2 pick their own label; any other value clears the text and uses the
		// alternate chevron drawables.
		if (UserSession.getInstance().getStatus() == 1) {
			stateText.setText(getString(R.string.state1));
			if(RtlUtils.isRtl()) {
				stateIcon.setImageResource(R.drawable.ic_chevron_left_24dp);
			}else {
				stateIcon.setImageResource(R.drawable.ic_chevron_right_24dp);
			}
		} else if (UserSession.getInstance().getStatus() == 2) {
			stateText.setText(getString(R.string.state2));
			if(RtlUtils.isRtl()) {
				stateIcon.setImageResource(R.drawable.ic_chevron_left_24dp);
			}else {
				stateIcon.setImageResource(R.drawable.ic_chevron_right_24dp);
			}
		} else {
			stateText.setText("");
			if(RtlUtils.isRtl()) {
				stateIcon.setImageResource(R.drawable.ic_chevron_left_24dp_huise);
			}else {
				stateIcon.setImageResource(R.drawable.ic_chevron_right_24dp_huise);
			}
		}

		// A cycle length of 0 or less shows no text. For example, a length of 28 is formatted into
		// the menucycle string as "28".
		if (UserSession.getInstance().getCycleLength() > 0) {
			cycleText.setText(
					String.format(getString(R.string.menucycle), UserSession.getInstance().getCycleLength() + ""));
			if(RtlUtils.isRtl()) {
				cycleIcon.setImageResource(R.drawable.ic_chevron_left_24dp);
			}else {
				cycleIcon.setImageResource(R.drawable.ic_chevron_right_24dp);
			}
		} else {
			cycleText.setText("");
			if(RtlUtils.isRtl()) {
				cycleIcon.setImageResource(R.drawable.ic_chevron_left_24dp_huise);
			}else {
				cycleIcon.setImageResource(R.drawable.ic_chevron_right_24dp_huise);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d("PersonalFragment", "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("PersonalFragment", "onStop");
	}

	/**
	 * menu_collect and menu_comment are registered here but have no case in onClick, so clicking
	 * them does nothing.
	 */
	public void bindMenuClicks() {
		rootView.findViewById(R.id.menu_state).setOnClickListener(this);
		rootView.findViewById(R.id.menu_cycle).setOnClickListener(this);
		rootView.findViewById(R.id.menu_collect).setOnClickListener(this);
		rootView.findViewById(R.id.menu_comment).setOnClickListener(this);
		rootView.findViewById(R.id.menu_health_reminder).setOnClickListener(this);
		rootView.findViewById(R.id.menu_health_statistics).setOnClickListener(this);
		rootView.findViewById(R.id.menu_contact_us).setOnClickListener(this);
		rootView.findViewById(R.id.menu_about_us).setOnClickListener(this);
		logOutMenu.setOnClickListener(this);
	}

	public void bindViews() {

		adContainer = rootView.findViewById(R.id.container_frag1);
		noLoginLayout = rootView.findViewById(R.id.ll_nologin);
		loginLayout = rootView.findViewById(R.id.ll_yeslogin);

		avatarView = rootView.findViewById(R.id.civ_icon);
		idText = rootView.findViewById(R.id.tv_id);
		nameText = rootView.findViewById(R.id.tv_name);
		stateText = rootView.findViewById(R.id.tv_state);
		cycleText = rootView.findViewById(R.id.tv_cycle);

		stateIcon = rootView.findViewById(R.id.iv_state);
		cycleIcon = rootView.findViewById(R.id.iv_cycle);

		logOutMenu = rootView.findViewById(R.id.menu_log_out);
		// Started during view binding, so the native ad request goes out each time the view is
		// created.
		loadNativeAd();
		rewardVideoAd = createRewardVideoAd();

	}

	/**
	 * Logs the validity message for SHOWED, OVERDUE and VALID and ignores any other state; it does
	 * nothing before the reward ad exists.
	 */
	public final void logRewardValidity() {
		if (rewardVideoAd == null) {
			return;
		}
		VideoAdValidity validity = rewardVideoAd.checkValidity();
		switch (validity) {
			case SHOWED:
				Log.i("PersonalFragment", "onClick: " + validity.getMessage());
				break;
			case OVERDUE:
				Log.i("PersonalFragment", "onClick: " + validity.getMessage());
				break;
			case VALID:
				Log.i("PersonalFragment", "onClick: " + validity.getMessage());
				break;
			default:
				break;
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {


			// The state, cycle, health reminder and health statistics items each clear adLoaded
			// and start a reward ad load before opening their screen. The load finishes
			// asynchronously and onADLoad shows the ad.
			case R.id.menu_state:
				adLoaded = false;
				// Assumes bindViews has already created rewardVideoAd; a null field here would
				// throw.
				rewardVideoAd.loadAD();
				if (UserSession.getInstance().isStatusSelected()) {
					intent = new Intent(getActivity(), ConditionActivity.class);
				} else {
					intent = new Intent(getActivity(), SelectStatusActivity.class);
				}
				startActivity(intent);

				break;

			case R.id.menu_cycle:
				adLoaded = false;
				rewardVideoAd.loadAD();
				if (UserSession.getInstance().isStatusSelected()) {
					intent = new Intent(getActivity(), SetCycleActivity.class);
				} else {
					intent = new Intent(getActivity(), SelectStatusActivity.class);
				}
				startActivity(intent);
                break;

			case R.id.menu_health_reminder:
				adLoaded = false;
				rewardVideoAd.loadAD();
				intent = new Intent(getActivity(), HealthReminderActivity.class);
				startActivity(intent);
				break;
			case R.id.menu_health_statistics:
				adLoaded = false;
				rewardVideoAd.loadAD();
				intent = new Intent(getActivity(), WeightLogActivity.class);
				startActivity(intent);
				break;

			// Sends the same recipient array as both EXTRA_EMAIL and EXTRA_CC, with the
			// message/rfc822 type, through a chooser titled with the app name.
			case R.id.menu_contact_us:
				final String[] emailAddress = {"feedback@company.example"};
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailAddress);
				emailIntent.putExtra(android.content.Intent.EXTRA_CC, emailAddress);

				startActivity(Intent.createChooser(emailIntent, getString(R.string.app_name)));
				break;
			case R.id.menu_about_us:
				intent = new Intent(getActivity(), PrivacyPolicy.class);
				startActivity(intent);
				break;
			// The logout menu item opens the feedback screen, not a logout flow.
			case R.id.menu_log_out:
				intent = new Intent(getActivity(), FeedBackActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Requests one ad at full width and 320 high, with video duration limits taken from the host
	 * intent.
	 */
	public final void loadNativeAd() {
		try {
			nativeAd = new NativeExpressAD(getContext(), new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, 320), AdUnitIds.NATIVE, this);
			nativeAd.setMinVideoDuration(getMinVideoDuration());
			nativeAd.setMaxVideoDuration(getMaxVideoDuration());
			nativeAd.loadAD(1, AdSettings.get("native_express"));
		} catch (NumberFormatException e) {
			Log.w("PersonalFragment", "ad size invalid.");
			Toast.makeText(getActivity(), "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Based on the configured provider, reports a loss (fixed price 100, reason 1) or a win (fixed
	 * price 200), and in bidding mode also sets a bid eCPM of 300.
	 */
	public final void reportNativeBidResult(NativeExpressADView adView) {
		if (AdSettings.getProvider() == AdSettings.LOSS_PROVIDER) {
			adView.sendLossNotification(100, 1, "WinAdnID");
		} else if (AdSettings.getProvider() == AdSettings.WIN_PROVIDER) {
			adView.sendWinNotification(200);
		}
		if (AdSettings.isBidding()) {
			adView.setBidECPM(300);
		}
	}

	/**
	 * Applies the same provider-based reporting and bid value to the reward video ad as
	 * reportNativeBidResult does for native ads.
	 */
	public final void reportRewardBidResult(RewardVideoAD ad) {
		if (AdSettings.getProvider() == AdSettings.LOSS_PROVIDER) {
			ad.sendLossNotification(100, 1, "WinAdnID");
		} else if (AdSettings.getProvider() == AdSettings.WIN_PROVIDER) {
			ad.sendWinNotification(200);
		}
		if (AdSettings.isBidding()) {
			ad.setBidECPM(300);
		}
	}


	/**
	 * Swaps in the first ad from the list: it destroys the old view, makes the container visible
	 * and empties it before adding anything. An empty list would fail at get(0).
	 */
	@Override
	public void onADLoaded(List<NativeExpressADView> adList) {
		Log.i("PersonalFragment", "onADLoaded: " + adList.size());
		if (adView != null) {
			adView.destroy();
		}
		if (adContainer.getVisibility() != View.VISIBLE) {
			adContainer.setVisibility(View.VISIBLE);
		}
		if (adContainer.getChildCount() > 0) {
			adContainer.removeAllViews();
		}
		// Only the first ad is used, which matches the count of 1 requested in loadNativeAd.
		adView = adList.get(0);
		reportNativeBidResult(adView);
		Log.i("PersonalFragment", "onADLoaded, video info: " + getAdInfo(adView) + ", getAdNetWorkName: " + nativeAd.getAdNetWorkName());
		// Video ads get the media listener; preloading, when enabled, defers rendering to
		// onVideoCached. Any other pattern turns preloading off so the next block renders right
		// away.
		if (adView.getBoundData().getAdPatternType() == 2) { // video ad
			adView.setMediaListener(mediaListener);
			if (preloadVideo) {
				adView.preloadVideo();
			}
		} else {
			preloadVideo = false;
		}
		if (!preloadVideo) {
			adContainer.addView(adView);
			adView.render(); // 调用render方法后sdk才会开始展示广告
		}
	}

	@Override
	public void onRenderFail(NativeExpressADView adView) {
	}

	@Override
	public void onRenderSuccess(NativeExpressADView adView) {
	}

	@Override
	public void onADExposure(NativeExpressADView adView) {
	}

	@Override
	public void onADClicked(NativeExpressADView adView) {
	}

	/**
	 * Hides the container only when it still holds an ad view; an empty container keeps its
	 * visibility.
	 */
	@Override
	public void onADClosed(NativeExpressADView adView) {
		Log.i("PersonalFragment", "onADClosed");
		if (adContainer != null && adContainer.getChildCount() > 0) {
			adContainer.removeAllViews();
			adContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onADLeftApplication(NativeExpressADView adView) {
	}

	@Override
	public void onADOpenOverlay(NativeExpressADView adView) {
	}

	@Override
	public void onADCloseOverlay(NativeExpressADView adView) {
	}

	@Override
	public void onNoAD(AdError adError) {
	}

	//激励视频方法
	@Override
	public void onADLoad() {
		// The expiry time is on the elapsedRealtime clock, so it is converted to wall-clock time.
		// For example, with now = 1,000,000 ms, elapsedRealtime = 50,000 and an expiry of 80,000,
		// the date is 1,030,000, which is 30 s from now.
		long expireTimestamp = rewardVideoAd.getExpireTimestamp();
		Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
		String message = "load ad success ! expireTime = " + date;

		// Type 0 logs the video duration as well; type 1 logs only pricing and the extra "mp"
		// value.
		if (rewardVideoAd.getRewardAdType() == 0) {
			Log.d("PersonalFragment", "eCPMLevel = " + rewardVideoAd.getECPMLevel() + ", ECPM: " + rewardVideoAd.getECPM() + " ,video duration = " + rewardVideoAd.getVideoDuration() + ", testExtraInfo:" + rewardVideoAd.getExtraInfo().get("mp"));

		} else if (rewardVideoAd.getRewardAdType() == 1) {
			Log.d("PersonalFragment", "eCPMLevel = " + rewardVideoAd.getECPMLevel() + ", ECPM: " + rewardVideoAd.getECPM() + ", testExtraInfo:" + rewardVideoAd.getExtraInfo().get("mp"));
		}


		// The download confirm listener is set only when the download config is enabled.
		if (DownloadConfig.enabled) {
			rewardVideoAd.setDownloadConfirmListener(DownloadConfig.confirmListener);
		}
		// Bid results are reported before the ad is shown, and adLoaded is set before showAD.
		reportRewardBidResult(rewardVideoAd);
		adLoaded = true;
		// Shows the ad as soon as it loads, so each qualifying menu click can show an ad over the
		// activity it opened.
		if (rewardVideoAd != null) {
			logRewardValidity();
			rewardVideoAd.showAD(getActivity());
		}
	}

	@Override
	public void onVideoCached() {
		Log.i("PersonalFragment", "onVideoCached");
	}

	@Override
	public void onVideoComplete() {
		Log.i("PersonalFragment", "onVideoComplete");
	}

	@Override
	public void onADShow() {
		Log.i("PersonalFragment", "onADShow");
	}

	@Override
	public void onADExpose() {
		Log.i("PersonalFragment", "onADExpose");
	}

	/**
	 * Logs only the transaction id from the reward map; nothing is granted here.
	 */
	@Override
	public void onReward(Map<String, Object> map) {
		Log.i("PersonalFragment", "onReward " + map.get("transId"));
	}

	@Override
	public void onADClick() {
		Log.i("PersonalFragment", "onADClick");
	}

	@Override
	public void onADClose() {
		Log.i("PersonalFragment", "onADClose");
	}

	@Override
	public void onError(AdError adError) {
		// Formats the code and message with the default locale before logging.
		Locale locale = Locale.getDefault();
		String errorMessage = String.format(locale, "onError, error code: %d, error msg: %s",
				adError.getErrorCode(), adError.getErrorMsg());
		Log.i("PersonalFragment", "onError, adError=" + errorMessage);
	}
}
