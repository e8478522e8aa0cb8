/*
 * Static ad controller for one host Activity. It places a banner (Google or Facebook, picked by
 * Settings.adType), runs interstitials through waterfall and weighted-queue objects, and shows
 * video or interstitial ads from Chartboost, Unity, Vungle and AppLovin. The init* methods parse
 * config strings split on '#', '&' and '$' into maps keyed by position or ad id, which showAd,
 * showQueuedAd and showFacebookAd read later. Most methods dereference the static activity field,
 * so it must be set first, and view work is posted to the UI thread through task runnables.
 * Network calls wait on initA; a banner or video requested earlier is recorded in pendingActions
 * and replayed by runPendingActions.
 */
package com.belvalix.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.welvevan.launch.AdNetwork;
import com.welvevan.util.SdkUtils;
import com.belvalix.ad.config.Placement;
import com.belvalix.ad.config.Settings;
import com.redinfinity.redsdk.R;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class AdManager
{
	/** Facebook */
	static com.facebook.ads.AdView adViewFacebook = null;

	/** Google */
	static com.google.android.gms.ads.AdView adViewGoogle = null;

	static com.google.android.gms.ads.InterstitialAd interstitialGoogle = null;

	/** Waterfall ads */
	static WaterfallAd fallbackAd = null;

	static WaterfallAd secondaryAd = null;

	/** Flash icon */
	public static FlashIconView flashIcon = null;

	/** Misc about the state */
	public static boolean enabled = false;

	/**
	 * Maps an ad id to its FacebookAdView. initBanners fills it, and showFacebookAd and
	 * getAdContent2 read it, so lookups before initBanners find nothing.
	 */
	public static final Map adViewMap = new HashMap();

	public static CrossPromoAd extraAd = null;

	private static AdQueue queueA = null;

	private static AdQueue admobQueue = null;

	/**
	 * Maps a key to a Google interstitial. loadInterstitial falls back to interstitialGoogle when
	 * the key is absent.
	 */
	public static Map interstitials = new HashMap();

	/**
	 * Maps a position to its WaterfallAd. showAd uses fallbackAd when a position has no entry.
	 */
	public static Map adsByKey = new HashMap();

	static Handler handler = null;

	static Runnable refreshTask = null;

	static ImageButton closeButton = null;

	private static Handler timerHandler = null;

	private static int currentIndex = -1;

	/** Actions requested before the ads were initialized */
	static boolean[] pendingActions = new boolean[3];

	/**
	 * Only index 0 is read here, by runPendingBanner, which shows the banner when it is set.
	 */
	public static boolean[] pendingFlags = new boolean[5];

	public static boolean adEnabled = true;

	public static boolean paused = false;

	public static boolean visible = true;

	public static boolean bannerShown = false;

	/**
	 * Set only by markInitialized. Until then the lifecycle hooks, showAd, showLeaderboard and
	 * hasChartBoostAd do nothing or return false, and showVideo defers its request.
	 */
	static boolean initA = false;

	static String lastAdId = "";

	public static int positionTop = 0;

	public static int positionBottom = 1;

	public static int positionCenter = 2;

	/**
	 * When true, showBanner and loadFacebookBanner request an ad as soon as the banner view is
	 * created.
	 */
	private static boolean loadOnShow = true;

	private static String lastPosition = "";

	private static int chartBoostIndex = 0;

	private static String pendingAdId = "";

	public static Activity activity;

	public static AdListener adListener = null;

	public static EventListener eventListener = null;

	static LinearLayout adContainer = null;

	public static boolean bannerEnabled = false;

	/**
	 * Read by showBanner when it builds the banner container, so changing them only affects
	 * banners built afterwards unless LayoutUpdateTask reapplies them.
	 */
	protected static int gravity = Gravity.BOTTOM;

	protected static int marginTop = 0;

	protected static int marginBottom = 0;

	private static LinearLayout bannerLayout = null;

	private static LinearLayout interstitialLayout = null;

	private static com.google.android.gms.ads.AdView adViewBackup = null;

	private static VideoAdHandler videoHandler = null;

	public static boolean interstitialEnabled = true;

	public static Random random = new Random();

	public static int currentWaterfallIndex = -1;

	public static int maxRetries = 5;

	public static boolean rewardGranted = false;

	public static String pendingPlacement = "0";

	/**
	 * Whole minutes since the epoch at the last interstitial load. loadInterstitial compares
	 * against it to throttle requests.
	 */
	static long lastRequestMinute = 0L;

	private static AlertDialog dialog = null;

	public static int retryLimit = 5;

	public static String interstitialPlacement = "";

	public static String unityPlacement = "";

	public static boolean unityEnabled = false;

	public static String vungleAppId = "";

	public static String vunglePlacement = "";

	public static Boolean vungleInited = false;

	public static AppLovinInterstitialAdDialog appLovinDialog = null;

	public static AppLovinIncentivizedInterstitial appLovinRewarded = null;

	public static boolean appLovinReady = false;

	public static boolean appLovinIncentive = false;

	private static LinearLayout tempLayout = null;

	static WaterfallAd buildWaterfallAd(String config, String tag) {
		return buildAd(config, tag);
	}

	public static void initAdObjects_mediation(String config) {
		fallbackAd = buildWaterfallAd(config, "mediation");
	}

	// Loads an interstitial, at most once within the given number of minutes
	static void loadInterstitial(String key, int minutes) {
		try {
			SdkUtils.log();
			// Dividing milliseconds by 60000 truncates to whole minutes, so requests are counted
			// per clock minute, not per exact 60 seconds.
			long nowMinute = new Date().getTime() / 60000L;

			// With minutes=3 and lastRequestMinute=100, a call at minute 102 is skipped and one at
			// 103 loads. If the clock has moved backwards (now below the stored minute), the
			// second test fails and the load goes ahead.
			if (nowMinute - lastRequestMinute < minutes && nowMinute >= lastRequestMinute) {
				new StringBuilder().append(minutes)
						.append("\u5206\u949f\u5185\u65e0\u6cd5\u8fde\u7eed\u8bf7\u6c42\u5e7f\u544a");
				SdkUtils.log();
			} else {
				// The stamp is updated before the load is attempted, so a failed load still starts
				// a new throttle window.
				lastRequestMinute = nowMinute;
				com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
				com.google.android.gms.ads.InterstitialAd interstitial = (com.google.android.gms.ads.InterstitialAd) interstitials.get(key);

				if (interstitial == null) {
					SdkUtils.log();
					interstitialGoogle.loadAd(adRequest);
				} else {
					interstitial.loadAd(adRequest);
					SdkUtils.log();
				}
			}
		} catch (Exception e) {
		}
	}

	static boolean markInitialized() {
		initA = true;
		return true;
	}

	// Run the actions requested before initialization
	static void runPendingActions() {
		// A deferred video is replayed with flag false, whatever flag the original showVideo call
		// passed.
		if (pendingActions[0]) {
			showBanner();
		}
		if (pendingActions[1]) {
			showVideo(pendingPlacement, false);
		}
	}

	static void runPendingBanner() {
		if (pendingFlags[0]) {
			showBanner();
		}
	}

	public static void initAppLovin() {
		SdkUtils.log();

	
		appLovinReady = true;

		appLovinIncentive = false;

		AppLovinSdk.initializeSdk(activity);

		if (appLovinIncentive) {
			appLovinRewarded = AppLovinIncentivizedInterstitial.create(activity);
			appLovinRewarded.preload(new AppLovinPreloadListener());
		}

		// The interstitial dialog is created after initializeSdk, and isAppLovinReady asks this
		// dialog whether an ad can be displayed.
		appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);

		appLovinDialog.setAdDisplayListener(new AppLovinDisplayListener());

	 
	}


	/** 初始化Vungle广告平台 */
	public static void initVungle() {
	 
		vungleInited = true;
		VunglePub vunglePub = VunglePub.getInstance();
		// Vungle is registered with just the one placement from setVungleIds, so showVungleAd can
		// only play that placement.
		vunglePub.init(activity, vungleAppId, new String[] { vunglePlacement }, new VungleInitCallback());
		vunglePub.clearAndSetEventListeners(new VungleEventListener());

	}

	public static void refreshBanner() {
		activity.runOnUiThread(new RefreshBannerTask());
	}

	public static void disableLogging() {
		SdkUtils.logEnabled = false;
	}

	// Initialize module
	public static void initialize(Activity activity) {
	
		Settings.cacheSeconds = 3600;
		Settings.debugMode = false;

		// The real setup runs later on the UI thread, so callers cannot assume initA is set when
		// this returns.
		activity.runOnUiThread(new InitializeTask(activity));
	} // end of initialize_________

	// Activity Lifecycle listeners
	public static void onStart() {

		SdkUtils.log();

		if (initA && AdConfig.checkAdNetwork(AdNetwork.cb)) {
			try {
				com.chartboost.sdk.Chartboost.onStart(activity);
			} catch (Exception e) {
			}
		}

		// Calling onResume here lets the start path also resume the banner, Chartboost and Vungle.
		onResume();
	}

	public static void onPause() {
		if (initA) {
			if (adViewGoogle != null) {
				adViewGoogle.pause();
			}
			if (AdConfig.checkAdNetwork(AdNetwork.cb)) {
				com.chartboost.sdk.Chartboost.onPause(activity);
			}
			// Vungle pause and resume depend on a non-empty app id from setVungleIds, not on
			// vungleInited.
			if (!vungleAppId.equals("")) {
				VunglePub vunglePub = VunglePub.getInstance();
				vunglePub.onPause();
			}
		}
	}

	public static void onResume() {
		if (initA) {
			if (adViewGoogle != null) {
				adViewGoogle.resume();
			}
			if (AdConfig.checkAdNetwork(AdNetwork.cb)) {
				com.chartboost.sdk.Chartboost.onResume(activity);
			}
			if (!vungleAppId.equals("")) {
				VunglePub vunglePub = VunglePub.getInstance();
				vunglePub.onResume();
			}
		}
	}

	public static void onDestroy() {

		if (initA && AdConfig.checkAdNetwork(AdNetwork.cb)) {
			com.chartboost.sdk.Chartboost.onDestroy(activity);
		}
	}

	public static boolean hasChartBoostAd() {

		if (initA && AdConfig.checkAdNetwork(AdNetwork.cb))
			return com.chartboost.sdk.Chartboost.a();

		return false;
	}

	public static void onBackPressed() {

	}

	public static void setAdListener(AdListener paramListener) {
		adListener = paramListener;
	}

	public static void setEventListener(EventListener paramListener) {
		eventListener = paramListener;
	}

	// Set the banner bottom margin
	public static void setBannerBottomMargin(int margin, int baseWidth) {

		// A bottom margin pins the banner to the bottom, and the top margin is cleared.
		marginTop = 0;
		gravity = Gravity.BOTTOM;

		// The margin is given in units of baseWidth and scaled to this screen by
		// SdkUtils.getScale.
		marginBottom = (int) (margin * SdkUtils.getScale(activity, baseWidth));

		if (adContainer != null) {
			// Without a container, the new values are still stored and are picked up when
			// showBanner builds one.
			activity.runOnUiThread(new LayoutUpdateTask());
		}

		// Debug
		new StringBuilder("bananaViewBottom:").append(marginBottom);
		SdkUtils.log();
	}

	private static void loadFacebookBanner(boolean paramBoolean) {

		if (!AdConfig.checkAdNetwork(AdNetwork.fb))
			return;

		if (adContainer == null)
			return;

		if (adViewFacebook == null) {

			adViewFacebook = new com.facebook.ads.AdView(activity, Settings.facebookId, com.facebook.ads.AdSize.BANNER_320_50);

			if (paramBoolean) {
				try {
					adViewFacebook.loadAd();
				} catch (Exception e) {
				}
			}

			adViewFacebook.setAdListener(new FacebookAdListener());
			adContainer.addView(adViewFacebook);
		}
	}// end of _________

	static void showBanner() {
		
		// Each call builds a new container and adds it over the content. The Google AdView is
		// created only while adViewGoogle is null, so a later call puts the existing view, if any,
		// in no new container.
		if (Settings.adType == Placement.admob) {

			LinearLayout containerView = new LinearLayout(activity);
			containerView.setGravity(gravity);

			adContainer = new LinearLayout(activity);

			if (adContainer != null && adViewGoogle == null) {

				adViewGoogle = new com.google.android.gms.ads.AdView(activity);
				adViewGoogle.setAdUnitId(Settings.googleAdUnitId);
				adViewGoogle.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

				if (loadOnShow) {
					try {

						com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
						adViewGoogle.loadAd(adRequest);
					}

					catch (Exception e) {
					}
				}

				adViewGoogle.setAdListener(new BannerAdListener());
				adContainer.addView(adViewGoogle);
			}

			// The ad is centred horizontally within the bottom-aligned row.
			adContainer.setGravity(Gravity.CENTER);

			// Full width, and the ad's own height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Only the margin matching the gravity set by setBannerBottomMargin is non-zero; the
			// other is cleared there.
			layoutParams.setMargins(0, marginTop, 0, marginBottom);

			adContainer.setLayoutParams(layoutParams);
			containerView.addView(adContainer);
			activity.addContentView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			bannerShown = true;

			// The stored visibility is applied here, so a setBannerVisible call made before the
			// banner existed still takes effect.
			if (visible) {
				adViewGoogle.setVisibility(View.VISIBLE);
			} else {
				adViewGoogle.setVisibility(View.INVISIBLE);
			}

		}

		else if (Settings.adType == Placement.facebook) {

			if (AdConfig.checkAdNetwork(AdNetwork.fb)) {

				LinearLayout containerView = new LinearLayout(activity);
				containerView.setGravity(gravity);

				adContainer = new LinearLayout(activity);

				// loadFacebookBanner returns early when adViewFacebook already exists, so a repeat
				// call adds no new view to the fresh container.
				loadFacebookBanner(loadOnShow);

				adContainer.setGravity(Gravity.CENTER);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0, marginTop, 0, marginBottom);

				adContainer.setLayoutParams(layoutParams);
				containerView.addView(adContainer);
				activity.addContentView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				bannerShown = true;

				if (visible) {
					adViewFacebook.setVisibility(View.VISIBLE);
				} else {
					adViewFacebook.setVisibility(View.INVISIBLE);
				}
			}// end of if(AdConfig.checkAdNetwork(AdNetwork.fb ))
		}// end of if(Settings.adType == Placement.facebook)

		else if (Settings.adType == Placement.inmobi) {
			AdConfig.checkAdNetwork(AdNetwork.inmobi);
		}

	} // end of showBanner()___________

	public static void initBanners(String paramString) {

		if (paramString == null || paramString.equals("") || paramString.equals("null"))
			return;

		// Expected form: "adId&adUnitId[&rate]#..." with one entry per banner. An entry without
		// '&' throws, and nothing here catches it.
		String[] bannerArr = paramString.split("#");

		// Debug
		new StringBuilder("arrLen:").append(bannerArr.length);
		SdkUtils.log();
		SdkUtils.log();

		for (int i = 0; i < bannerArr.length; i++) {

			String[] entry = bannerArr[i].split("&");
			String adId = entry[0];
			String adUnitId = entry[1];
			int rate = 100;

			// Rate defaults to 100 when the third field is missing; a non-numeric rate throws
			// NumberFormatException.
			if (entry.length > 2)
				rate = Integer.valueOf(entry[2]);

			FacebookAdView facebookAdView = new FacebookAdView(activity,
					eventListener, adUnitId, adId, rate);

			adViewMap.put(adId, facebookAdView);

			// Each banner gets its own full-screen centring wrapper added on top of the content.
			LinearLayout wrapper = new LinearLayout(activity);
			wrapper.setGravity(Gravity.CENTER);
			wrapper.addView(facebookAdView);
			activity.addContentView(wrapper,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}// end of method()

	public static void showPosition(String pos, int index) {

		new StringBuilder("pos:").append(pos).append(" type:").append(index);
		SdkUtils.log();

		activity.runOnUiThread(new ShowPositionTask(index, pos));
	}

	// Set banner visibility
	public static void setBannerVisible(boolean paramBoolean) {

		if (Settings.adType == Placement.admob) {

			// The flag is stored even before a banner is shown; the posted task runs only once
			// bannerShown is true.
			visible = paramBoolean;

			if (bannerShown) {
				activity.runOnUiThread(new BannerVisibilityTask());
			}

		}

		else if (Settings.adType == Placement.facebook) {

			if (AdConfig.checkAdNetwork(AdNetwork.fb)) {

				visible = paramBoolean;

				if (bannerShown) {
					activity.runOnUiThread(new FacebookVisibilityTask());
				}

			}// end of if(AdConfig.checkAdNetwork(AdNetwork.fb ))
		}// end of if(Settings.adType == Placement.facebook)

		else if (Settings.adType == Placement.inmobi) {
			AdConfig.checkAdNetwork(AdNetwork.inmobi);
		}

	} // end of setBannerVisible___________________

	public static void reportMobileCore(String position,
			boolean inWalk) {

		if (eventListener != null) {
			eventListener.onAdUnavailable("mobileCore", position, inWalk);
		}
	}

	public static void initQueue(String queueConfig) {
		int i;
		if (queueConfig == null || queueConfig.equals("")) {
			return;
		}

		// Expected form: "id$id&id$id#weight&weight". The '&' groups pair by index with the
		// weights, and each group's ids are split on '$'.
		String[] sections = queueConfig.split("#");
		String[] idGroups = sections[0].split("&");
		String[] weightParts = sections[1].split("&");
		String[][] adIds = new String[idGroups.length][];
		int[] weights = new int[weightParts.length];

		// The loop runs over the weight count and reads idGroups[i], so each weight needs a
		// matching id group or the call throws.
		for (i = 0; i < weights.length; i++) {
			weights[i] = Integer.valueOf(weightParts[i]);
			adIds[i] = idGroups[i].split("\\$");
			new StringBuilder("Queue:").append(i).append(" :").append(idGroups[i]).append(" :").append(weightParts[i]);
		}

		admobQueue = new AdmobQueue(activity, adIds, eventListener, adListener, 0L, weights, "admobQueue");
	}

	public static boolean showQueuedAd(String paramString) {
		if (admobQueue == null) {
			return false;
		}

		if (admobQueue.isReady()) {

			admobQueue.show(paramString);

			if (AdConfig.useCustomTransition()) {
				
				int resId;
				
				// The first threshold the width meets picks the entry animation. For example, a
				// width of 2600 fails 3250, 3000 and 2750, then meets 2500, giving in2500. Widths
				// below 1250 use in1000.
				if(Settings.screenWidth>=3250){
					resId = R.anim.in3250;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=3000){
					resId = R.anim.in3000;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=2750){
					resId = R.anim.in2750;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=2500){
					resId = R.anim.in2500;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=2250){
					resId = R.anim.in2250;
					SdkUtils.log();
				}

				else if(Settings.screenWidth>=2000){
					resId = R.anim.in2000;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=1750){
					resId = R.anim.in1750;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=1500){
					resId = R.anim.in1500;
					SdkUtils.log();
				}
				
				else if(Settings.screenWidth>=1250){
					resId = R.anim.in1250;
					SdkUtils.log();
				}
				
				else{
					resId = R.anim.in1000;
					SdkUtils.log();
				}
				
				activity.overridePendingTransition(resId, R.anim.out);

			}
			else {
				SdkUtils.log();
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			}
			// lastAdId and the onAdShown callback are set only on the ready path.
			lastAdId = paramString;

			if (eventListener != null) {
				eventListener.onAdShown(paramString);
			}

			return true;
		} else {
			// When nothing is ready, a reload is started and false is returned, so the caller must
			// try again later.
			admobQueue.reload();
		}

		return false;
	}

	public static int rollRate(String config) {
		boolean flag;
		try {
			// The rate is the fourth '&' field, as a percentage. roll is 0–99, so rate=30 and
			// roll=45 gives 1, and roll=12 gives 0. A missing or bad field also gives 0.
			int rate = Integer.valueOf(config.split("&")[3]).intValue();
			int roll = (int) (Math.random() * 100D);

			new StringBuilder("rate:").append(rate).append(" rnd:").append(roll);
			SdkUtils.log();

			if (roll >= rate) {
				return 1;
			} else {
				flag = false;
			}

		} catch (Exception exception) {
			flag = false;
		}
		return ((flag) ? 1 : 0);
	}

	private static WaterfallAd buildAd(String config, String tag) {
		int i = 0;
		WaterfallAd waterfallad;
		try {
			int[] sourceIndices = {
					1, 2, 4, 5
			};

			int[] types = {
					0, 1, 0, 1
			};

			String[][] groups = new String[4][];
			int[] dimensions = {
					4, 2
			};
			// This makes a 4×2 int array. Rows 0 and 1 are then replaced with two four-step
			// orderings, one the identity and one swapping each pair.
			int[][] orders = (int[][]) Array.newInstance(int.class, dimensions);
			orders[0] = new int[] {
					0, 1, 2, 3
			};
			orders[1] = new int[] {
					1, 0, 3, 2
			};

			// The interval is the fourth '#' field of the whole string, while the groups below
			// come from '&' fields 1, 2, 4 and 5, each split again on '#'.
			int interval = Integer.valueOf(config.split("#")[3]);

			String[] parts = config.split("&");
			for (; i < 4; i++) {
				// The types array marks groups 0 and 2 as type 0 and groups 1 and 3 as type 1, in
				// step with sourceIndices.
				groups[i] = parts[sourceIndices[i]].split("#");
			}

			waterfallad = new WaterfallAd(activity, groups, eventListener, adListener, interval, types, tag, orders);
		} catch (Exception exception) {
			exception.printStackTrace();

			// Any parse failure gives null, so fallbackAd becomes null and showAd then returns
			// false for positions without their own waterfall.
			waterfallad = null;
		}

		return waterfallad;

	} // end of buildAd______________

	private static boolean showWithAd(String adId, WaterfallAd waterfallAd,
			String position, boolean inWalk, String network,
			boolean fbOption) {

		boolean isActive = false;

		try {
			// Readiness is read before the show is posted, so the return value reflects the state
			// at call time, not the show result. A null waterfall is caught here and gives false.
			isActive = waterfallAd.isReady();
		} catch (Exception e) {
		}

		activity.runOnUiThread(new ShowWithAdTask(adId, waterfallAd, position,
				fbOption, network, inWalk));

		return isActive;
	}// end of method

	// Facebook
	private static boolean showFacebookAd(String adId, boolean flag) {
		boolean flag1;
		FacebookAdView facebookadview = (FacebookAdView) adViewMap.get(adId);

		// All three checks must pass. The controlListener is told to show the ad only when flag is
		// true, which isFacebookAdReady never passes.
		if (facebookadview != null && facebookadview.isLoaded() && facebookadview.isReady()) {
			if (flag) {
				new StringBuilder("notifyFbGameShow:").append(facebookadview.position);
				SdkUtils.log();
				if (FacebookAdView.controlListener != null) {
					FacebookAdView.controlListener.onAdControl(facebookadview.position, 1, facebookadview.getAdContent());
				}
			}
			flag1 = true;
		} else {
			flag1 = false;
		}
		return flag1;
	}

	public static boolean isFacebookAdReady(String adId) {
		return showFacebookAd(adId, false);
	}

	public static String getAdContent2(String adId) {
		FacebookAdView facebookadview = (FacebookAdView) adViewMap.get(adId);
		return facebookadview.getAdContent();
	}

	// Main ad request method
	public static boolean showAd(String position, boolean inWalk,
			boolean fbOption) {

		boolean nativeReady = true;

		try {

			// A ready Facebook native ad for this position wins and returns true before the initA
			// check, so it works even before initialization.
			if (showFacebookAd(position, true)) {
				return nativeReady;
			}// end of if(showFacebookAd(position,true))

			else {

				// Debug
				new StringBuilder("isInitAd:").append(initA);
				SdkUtils.log();

				if (!initA)
					return false;

			} // end of if..else

			WaterfallAd waterfallAd = null;

			// The waterfall is looked up by position, and the ad id comes from Settings.adIdMap,
			// with Settings.defaultAdId when that has no entry.
			waterfallAd = (WaterfallAd) adsByKey.get(position);

			if (waterfallAd == null) {
				waterfallAd = fallbackAd;
			}

			String network = "facebook";

			String adId = (String) Settings.adIdMap.get(position);

			if (adId == null) {
				adId = Settings.defaultAdId;
			}

			return showWithAd(adId, waterfallAd, position, inWalk, network,
					fbOption);

		} catch (Exception e) {

		}

		return false;

	}// end of method________________

	// Flash icon
	public static void initFlashIcon(String config) {
		LinearLayout linearlayout;
		if (config == null || config.equals("")) {
			return;
		}

		// Expected form: "iconId#n#n#n#n". Fewer than five fields or a non-numeric value throws,
		// and nothing here catches it.
		String[] parts = config.split("#");
		String iconId = parts[0];
		int i = Integer.valueOf(parts[1]).intValue();
		int j = Integer.valueOf(parts[2]).intValue();
		int k = Integer.valueOf(parts[3]).intValue();
		int l = Integer.valueOf(parts[4]).intValue();

		flashIcon = new FlashIconView(activity, eventListener, iconId, i, j, k, l);
		linearlayout = new LinearLayout(activity);
		linearlayout.setGravity(Gravity.CENTER);
		linearlayout.addView(flashIcon);
		activity.addContentView(linearlayout, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void showFlashIcon(int i) {
		flashIcon.show(i, "flashicon");
	}

	public static void showAdIndex(int i, int j, int k) {
		new StringBuilder("idx:").append(i).append(" type:").append(j);
		SdkUtils.log();
		activity.runOnUiThread(new ShowAdIndexTask(j, i, k));
	}
	
	public static void closeAd(){
	 	 
		 	com.welvevan.launch.AdManager.showFlashAd();
	 
	 }

	// Reward video
	public static void showVideo(String placement, boolean flag) {

		// Only the latest placement is kept, and the flag argument is not stored for the replay.
		if (!initA){
			pendingActions[1] = true;
			pendingPlacement = placement;
		}
		
		else{
			activity.runOnUiThread(new ShowVideoTask(placement, flag));
		}
	}

	public static boolean showLeaderboard(String adId, boolean flag) {
		boolean flag1;
		flag1 = false;
		if (!initA) {
			return false;
		}
		if (!AdConfig.checkAdNetwork(AdNetwork.cb)) {
			if (eventListener != null) {
				eventListener.onAdUnavailable("chartboost", adId, flag);
			}
		} else {
			// The "Leaderboard" interstitial is shown if cached; otherwise caching is requested so
			// a later call can show it, and unavailability is reported now.
			chartBoostIndex = -1;
			if (com.chartboost.sdk.Chartboost.hasInterstitial("Leaderboard")) {
				com.chartboost.sdk.Chartboost.showInterstitial("Leaderboard");
				flag1 = true;
				lastAdId = adId;
				if (eventListener != null) {
					eventListener.onAdShown(adId);
				}
			} else {
				com.chartboost.sdk.Chartboost.cacheInterstitial("Leaderboard");
				if (eventListener != null) {
					eventListener.onAdUnavailable("chartboost", adId, flag);
				}
			}
		}

		return flag1;
	}

	private static boolean isUnityReady(String placement) {
		boolean flag;
		flag = false;
		if (unityEnabled) {
			try {
				flag = UnityAds.isReady(placement);
			} catch (Exception exception) {
				flag = false;
			}
		}

		return flag;
	}

	public static boolean showUnityAd(String adId) {

		try{

			if (isUnityReady(unityPlacement)) {
				lastAdId = adId;
				UnityAds.show(activity, unityPlacement);
				return true;
			}

		}
		
		catch (Exception exception) {
		  
		}
 

		return false;
	}

	// Set the Vungle app id and placement
	public static void setVungleIds(String appId, String placement) {

		vungleAppId = appId;
		vunglePlacement = placement;
	}

	public static boolean showVungleAd(String adId) {

		boolean flag = false;

		try{

			boolean playable = false;

			// isAdPlayable is queried only after initVungle has set vungleInited; otherwise
			// playable stays false.
			if(vungleInited){
				VunglePub vunglePub = VunglePub.getInstance();
				playable = vunglePub.isAdPlayable(vunglePlacement);
			}

			if (playable) {
				lastAdId = adId;
				VunglePub vunglePub = VunglePub.getInstance();
				vunglePub.playAd(vunglePlacement, vunglePub.getGlobalAdConfig());
				return true;
			}

		}

		catch (Exception exception) {
		
		}

		return flag;
	}

	private static boolean isAppLovinReady() {

		boolean flag = false;

		if (appLovinReady) {

			try{
				flag = appLovinDialog.isAdReadyToDisplay();
			}
			catch (Exception exception) {
				flag = false;
			}
		}

		 
		return flag;
	}

	public static boolean showAppLovinAd(String adId) {
		
		try{

			if (isAppLovinReady()) {
				lastAdId = adId;
				appLovinDialog.show();
				return true;
			} 

		}catch (Exception exception) {
			exception.printStackTrace();
		}

		return false;
	}

	public static boolean isClickInterstitialEnabled() {
		return SdkUtils.isFlagSet("ClickInterstitial");
	}

	public static void enableClickInterstitial() {
		SdkUtils.setFlag("ClickInterstitial");
	}

	static com.google.android.gms.ads.AdListener googleListener = new GoogleAdListener();

	public static boolean chartBoostReady = false;

	public static int adState = 0;

	public static int maxAttempts = 3;

	static com.chartboost.sdk.ChartboostDelegate chartBoostListener = new ChartBoostListener();

}// end of class
