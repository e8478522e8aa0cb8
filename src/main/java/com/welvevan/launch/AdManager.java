/*
 * Static entry point the game calls: init hands the activity to every subsystem and registers the
 * listener classes, and the lifecycle methods forward to the same subsystems. All state lives in
 * static fields shared with the listener and task classes, so init must run first; activity,
 * mainHandler and the callbacks stay null until their setters run. showAd runs a chain of gates,
 * then tries three networks in random order and otherwise starts AdShowTask on a new thread.
 * showAdByNetwork walks the network order that AdData supplies until one network shows.
 */
package com.welvevan.launch;

import a.a.a.f;
import a.a.a.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.welvevan.bridge.NativeBridge;
import com.welvevan.callback.AdCallback;
import com.welvevan.callback.ClickCallback;
import com.welvevan.util.DialogStrings;
import com.welvevan.util.SdkUtils;
import com.facebook.FacebookSdk;
import com.belvalix.action.ActionAds;
import com.belvalix.ad.AdListener;
import com.belvalix.ad.rating.StarRating;
import com.belvalix.daily.DailyStats;
import com.belvalix.interstitial.InterstitialState;
import com.belvalix.lifecycle.LifecycleMonitor;
import com.belvalix.report.Reporter;
import com.belvalix.stats.SessionStats;
import com.belvalix.track.ChannelStore;
import com.belvalix.track.ChannelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class AdManager
{
  public static Activity activity = null;
  public static boolean initialized = false;

  public static List adQueue = new ArrayList();
  public static List loadedAds = new ArrayList();
  public static List failedAds = new ArrayList();
  public static FacebookSdk.InitializeCallback fbCallback = new FbCallbackImpl();
  /**
   * Started by startFbListener once the Facebook SDK reports it is initialised; while this is
   * null, nothing is started.
   */
  public static FbStarter fbListener = null;

  public static AdCallback adCallback = null;
  public static ClickCallback secondaryCallback = null;
  static boolean fbReady = false;

  static int dailyCount = 0;
  static int hourlyCount = 0;
  static int maxInterval = 20;
  static int minInterval = 20;
  /**
   * Delay in seconds of the second timed check in checkTrackChannel; the first check runs at once.
   */
  static int retryLimit = 15;
  public static Handler mainHandler;
  static Handler uiHandler = new RetryHandler();
  /**
   * moveToPosition and swapPositions keep the last two banner positions here; an empty
   * previousPosition makes swapPositions do nothing.
   */
  public static String previousPosition = "";
  public static String currentPosition = "";
  public static int screenWidth = 0;
  public static int screenHeight = 0;
  public static boolean showAdXall = true;
  /**
   * Positions where the three extra networks may show; setBlockedPositions replaces the list, and
   * by default only position "2" is listed.
   */
  protected static String[] listedPositions = { "2" };
  /**
   * adShownCount rises only on a successful show in tryShowAppLovin and is not reset in this
   * class, so once it reaches adLimit that path offers no more ads in this process.
   */
  protected static int adLimit = 2;
  protected static int adShownCount = 0;
  public static List fbShownPositions = new ArrayList();
  /**
   * Set by setSuppressAds; while true the banner is hidden and showAd refuses, unless the activity
   * was opened from an offer-wall referrer.
   */
  private static boolean suppressAds = false;

  public static int clickCount = 0;
  public static boolean offerWallOpened = false;

  static boolean isRetryDisabled()
  {
    return false;
  }

  static void checkTrackChannel()
  {
    String pid = ChannelUtils.pidOfTrack(activity);
    // The tracking pid counts as missing when it is empty or equals "(not set)" in plain or
    // URL-encoded form. In that case, or while the Facebook channel flag is not stored, two timed
    // tasks start: id 1 at once and id 2 after retryLimit seconds.
    if ((pid.equals("")) || (pid.equals("(not set)")) || (pid.equals("(not%20set)")) || (!isFbChannelGot()))
    {
      startTimedTask(0, 1);
      startTimedTask(retryLimit, 2);
    }
  }

  static void startFbListener()
  {
    if (fbListener != null) {
      fbListener.startFb();
    }
  }

  static void fetchDeferredAppLink()
  {
    // The deferred link is fetched only while the fbChannelGot preference does not read true.
    if (!isFbChannelGot())
    {
      SdkUtils.log();
      com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(activity, new DeferredLinkHandler());
    }
  }

  static boolean markFbReady()
  {
    fbReady = true;
    return true;
  }

  /**
   * Stores the activity before any subsystem is initialised with it, sends the login event only
   * after DailyStats.init, and registers the three listeners after every subsystem is set up.
   */
  public static void init(Activity activity)
  {
    com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
    com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");
    com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_3");
    com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_4");
    mainHandler = new Handler();
    AdManager.activity = activity;
    SdkUtils.activity = activity;
    SdkUtils.log();
    DialogStrings.init();

    platform.init(activity);

    NativeBridge.init(activity);
    LifecycleMonitor.init(activity);
    ChannelStore.init(activity);
    SessionStats.init(activity);
    com.belvalix.ad.AdManager.initialize(activity);
    Reporter.init(activity);
    DailyStats.init(activity);
    setAdsEnabled(true);
    // getLoginDays plus one gives the current day, so with 3 stored days the event sent is
    // "loginDay4".
    int day = DailyStats.getLoginDays() + 1;
    recordLogin("loginDay" + day);
    // If the native check throws, the flag stays true and that value is still passed to AdData.
    boolean isLargeScreen = true;
    try
    {
      isLargeScreen = f.nativeIsDelicious2();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    AdData.setNativeFlag(isLargeScreen);
    ActionAds.setListener(new AdActionListener());
    LifecycleMonitor.setCallback(new LifecycleListener());
    com.belvalix.ad.AdManager.setEventListener(new AdEventListener());
    AdData.init();
    AdData.pendingItems.clear();
  }

  public static void refreshUi()
  {
    // ResumeAdTask restores AdData's ad state and then re-enables the banner, both on the UI
    // thread.
    activity.runOnUiThread(new ResumeAdTask());
  }

  static boolean isFbChannelGot() {
    String channel = AdData.getPref("fbChannelGot");
    // Any stored value other than exactly "true" counts as not got.
    return channel.equals("true");
  }

  static void startTimedTask(int seconds, int timerId) {
    // Each call starts a new thread; DelayedMessage receives the delay in seconds and the timer
    // id.
    new Thread(new DelayedMessage(seconds, timerId)).start();
  }


  public static void onDestroy()
  {
    SdkUtils.logEnabled = false;
    SessionStats.onDestroy();
    com.belvalix.ad.AdManager.disableLogging();
    ChannelStore.onDestroy();
    Reporter.onDestroy();
    DailyStats.onDestroy();
  }

  public static void onPause()
  {
    LifecycleMonitor.onPause();
    com.belvalix.ad.AdManager.onPause();
    SdkUtils.log();
  }

  public static void onResume()
  {
    SdkUtils.log();
    ChannelStore.onResume();
    com.belvalix.ad.AdManager.onResume();
    Reporter.onResume();
    DailyStats.onResume();
  }

  public static void onStop()
  {
    SdkUtils.log();
    LifecycleMonitor.onStop();
    ChannelStore.onStop();
    // onStop calls the ad layer's onDestroy, not its onPause. Play time is copied from
    // ChannelStore into DailyStats before DailyStats stops, and AdData is saved last.
    com.belvalix.ad.AdManager.onDestroy();
    Reporter.onStop();
    DailyStats.setPlayTime(ChannelStore.getPlayTime());
    DailyStats.onStop();
    AdData.save();
  }

  public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Reporter.onActivityResult(requestCode, resultCode, data);

    // The result is passed to Reporter, and this method returns false in every case.
    return false;
  }

  public static boolean isAdReady()
  {
    return com.belvalix.ad.AdManager.hasChartBoostAd();
  }

  public static void setAdsEnabled(boolean enabled)
  {
    // The enabled argument applies only outside the first-launch window, the suppression state and
    // the no-ad period; in any of those the banner is hidden even when true is passed.
    if ((AdData.isInFirstLaunchWindow()) || (suppressAds) || (AdData.isNoAdPeriod()))
      com.belvalix.ad.AdManager.setBannerVisible(false);
    else
    {
      com.belvalix.ad.AdManager.setBannerVisible(enabled);
    }
  }

  public static void moveToPosition(String position)
  {
    // Screen size is fixed at 640 by 960, which also lets swapPositions work after the first move.
    // On the first call both positions become the new one; later calls keep the old current
    // position as the previous one. Example: moving to "3" and then to "5" leaves previous "3" and
    // current "5".
    screenWidth = 640;
    screenHeight = 960;
    if (currentPosition.equals("")) {
      previousPosition = position;
    }
    else {
      previousPosition = currentPosition;
    }

    currentPosition = position;
    int topMargin = AdData.getOffset(position);
    new StringBuilder().append("mCurPosition:").append(currentPosition).append(",").append("offset:").append(topMargin).toString();
    SdkUtils.log();

    com.belvalix.ad.AdManager.setBannerBottomMargin(topMargin, 640);
  }

  public static void swapPositions()
  {
    // Returns early until moveToPosition has set a previous position and the screen size.
    // Otherwise the two positions trade places, and the banner margin comes from the position that
    // is now current.
    if ((previousPosition.equals("")) || (screenWidth == 0) || (screenHeight == 0)) {
      return;
    }
    String tempPosition = previousPosition;
    previousPosition = currentPosition;
    currentPosition = tempPosition;
    int topMargin = AdData.getOffset(tempPosition);

    com.belvalix.ad.AdManager.setBannerBottomMargin(topMargin, screenWidth);
  }

  public static void setAdSize(int width, int height)
  {
    com.belvalix.ad.AdManager.setBannerBottomMargin(width, height);
  }

  public static void setAdListener(AdListener adListener)
  {
    com.belvalix.ad.AdManager.setAdListener(adListener);
  }

  /**
   * Gates are checked in order, and the first one that fails only logs, leaving the result true.
   * The gates are the global switch, disabled ads, the no-ad period, the first-launch window and
   * suppression (both skipped for offer-wall referrals), the position switches, the day flag set
   * by the exit dialog, and the position's level switch. Only when all of them pass is the result
   * taken from AdData.wasAdShown.
   */
  public static boolean showAd(String position)
  {
    boolean adShown = true;
    if (!showAdXall) {
      SdkUtils.log();
    }
    else if (AdData.isAdDisabled()) {
      SdkUtils.log();
    }
    else if (AdData.isNoAdPeriod()) {
      SdkUtils.log();
    }
    else if ((AdData.isInFirstLaunchWindow()) && (!ChannelUtils.isOfferWallRef(AdManager.activity))) {
      StringBuilder sb = new StringBuilder();
      sb.append("第一次启动游戏").append(AdData.getFirstLaunchNoAdSeconds()).append("秒内不弹广告");
      SdkUtils.log();
    }else if((suppressAds) && (!ChannelUtils.isOfferWallRef(AdManager.activity)))
    {
      SdkUtils.log();
    }else if ((!AdData.isPositionEnabled(position)) && (!AdData.isAllPositionsEnabled())) {
      SdkUtils.log();
    }else if (AdData.isDayFlagSet("CloseCurrentDayAd")) {
      SdkUtils.log();
    }
    else if ((!AdData.isPositionOpen(position, SessionStats.getCurrentLevel())) && (!ChannelUtils.isOfferWallRef(AdManager.activity)))
    {
      StringBuilder sb = new StringBuilder();
      sb.append(position).append("位置的广告").append(AdData.getPositionSwitch(position)).append("关开启");
      SdkUtils.log();
    }else {
      // Past the gates, an unreached ad interval stops here, delayed positions go to AdData, an
      // unloaded position starts a load, and only a loaded ad is shown.
      if (!AdData.isIntervalReached()) {
        StringBuilder sb = new StringBuilder();
        sb.append("延迟前:未到达广告间隔时间(").append(AdData.getAdInterval()).append(")");
        SdkUtils.log();
      }
      else if (AdData.isDelayedPosition(position)) {
        SdkUtils.log();
        AdData.showDelayed(position);
      }
      else if (!AdData.isAdLoaded(position)) {
        SdkUtils.log();
        AdData.loadAd(position);
      }
      else {
        SdkUtils.log();
        if (!tryShowRandomOrder(position)) {
          // When none of the three random-order networks shows an ad, AdShowTask shows one on a
          // background thread.
          new Thread(new AdShowTask(position)).start();
        }
      }adShown = AdData.wasAdShown(position);
    }

    return adShown;
  }

  public static void setBlockedPositions(String positions)
  {
    // Positions are separated by "#", so "2#5" lists positions 2 and 5; an empty string gives one
    // empty entry.
    listedPositions = positions.split("#");
  }

  private static boolean isPositionListed(String position)
  {
    boolean isListed = false;
    for (int i = 0; i < listedPositions.length; i++) {
    	  if ((listedPositions[i].equals(position)))
    	  {
    	    isListed = true;
    	    break;
    	  }
    }
    return isListed;
  }

  public static void setAdLimit(int limit)
  {
    adLimit = limit;
    com.belvalix.ad.AdManager.initAppLovin();
  }

  private static boolean tryShowAppLovin(String position)
  {
    boolean isAvailable = false;
    int loginDays = DailyStats.getLoginDays();
    boolean listed = isPositionListed(position);

    // All three conditions must hold: the cap is not reached, at least one login day is stored,
    // and the position is listed. With no stored login days, nothing is shown here.
    if ((adShownCount < adLimit) && (loginDays > 0) && listed) {
      boolean shown = com.belvalix.ad.AdManager.showAppLovinAd(position);
      if (shown)
      {
        adShownCount += 1;
        isAvailable = true;
        SdkUtils.log();
      }
    }
    return isAvailable;
  }

  public static void setAdPosition(String position, String videoPosition)
  {
    com.belvalix.ad.AdManager.setVungleIds(position, videoPosition);
    com.belvalix.ad.AdManager.initVungle();
  }

  private static boolean tryShowVungle(String position)
  {
    boolean isAvailable = false;
    int loginDays = DailyStats.getLoginDays();
    boolean listed = isPositionListed(position);

    // Same gate as tryShowAppLovin but without the adLimit cap.
    if ((loginDays > 0) && (listed)) {
      boolean shown = com.belvalix.ad.AdManager.showVungleAd(position);
      if (shown) {
        isAvailable = true;
        SdkUtils.log();
      }
    }
    return isAvailable;
  }

  private static boolean tryShowUnity(String position)
  {
    boolean isAvailable = false;
    int loginDays = DailyStats.getLoginDays();
    boolean listed = isPositionListed(position);

    if ((loginDays > 0) && (listed)) {
      boolean shown = com.belvalix.ad.AdManager.showUnityAd(position);
      if (shown) {
        isAvailable = true;
        SdkUtils.log();
      }
    }
    return isAvailable;
  }

  // Tries the three ad sources in a random order until one of them shows an ad.
  private static boolean tryShowRandomOrder(String position)
  {
    // The numbers 1, 2 and 3 select the three try methods below. Only the list copy is shuffled,
    // and the loop stops at the first network that shows an ad.
    Integer[] networks = { Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3) };

    List postNetworks = new ArrayList(Arrays.asList(networks));

    Collections.shuffle(postNetworks, new Random());

    for (int i = 0; i < networks.length; i++) {
      int network = ((Integer)postNetworks.get(i)).intValue();
      if (network == 1) {
    	  if(tryShowAppLovin(position))
    		  return true;
      }
      else if (network == 2) {
    	  if (tryShowVungle(position))
    		  return true;
      }
      else if (network == 3) {
        if (tryShowUnity(position))
        	return true;
      }
    }

    return false;
  }

  /**
   * Loops over AdData.nextNetwork, each time asking for the network after afterNetwork, until a
   * network shows an ad or the list ends. Most recognised names show and return. Facebook is
   * skipped for positions in fbShownPositions, the interstitial network is skipped when it has no
   * ad, and popularize is always skipped; each skip moves afterNetwork forward. An empty or
   * unknown name ends the walk.
   */
  public static void showAdByNetwork(String afterNetwork, String position)
  {
    while (true)
    {
      String network = AdData.nextNetwork(afterNetwork);

      if (network.equals(""))
      {
        SdkUtils.log();
        return;
      }if (network.equalsIgnoreCase("admob"))
      {
        SdkUtils.log();
        com.belvalix.ad.AdManager.showVideo(position, true);
        return;
      }if (network.equalsIgnoreCase("chartBoost"))
      {
        com.belvalix.ad.AdManager.showLeaderboard(position, true);
        return;
      }if (network.equalsIgnoreCase("facebook"))
      {
        if (fbShownPositions.contains(position))
        {
          SdkUtils.log();
        }
        else
        {
          SdkUtils.log();
          com.belvalix.ad.AdManager.showAd(position, true, AdData.getFbAdOption());
          return;
        }afterNetwork = "facebook";
      }else if (network.equalsIgnoreCase("inmobi"))
      {
        if ((InterstitialState.isEnabled()) && (platform.nativeIsHasBulldogInterstitialAd(position)))
        {
          adCallback.bulldogShowXall(position);
          return;
        }
        afterNetwork = "inmobi";
      }else if (network.equalsIgnoreCase("popularize"))
      {
        SdkUtils.log();
        afterNetwork = "popularize";
      }
      else if (network.equalsIgnoreCase("mobileCore"))
      {
        SdkUtils.log();
        com.belvalix.ad.AdManager.reportMobileCore(position, true);
        return;
      }
      else
      {
        return;
      }
    }
  }

  public static void setAdCallback(AdCallback callback)
  {
    adCallback = callback;
  }

  public static void setSuppressAds(boolean suppress)
  {
    suppressAds = suppress;
    if (suppress) {
      setAdsEnabled(false);
    }
    else
      setAdsEnabled(true);
  }

  public static void reportEvent(int eventId, int eventValue)
  {
    sendEvent(eventId, eventValue, SessionStats.eventTypeDefault, "");
  }

  public static void reportEventWithTag(int eventId, int eventValue, String tag)
  {
    // Event id 1111 is sent without telling AdData that a level event happened.
    if (eventId != 1111)
    {
      AdData.onLevelEvent();
    }

    sendEvent(eventId, eventValue, SessionStats.eventTypeTagged, tag);
  }

  public static void reportScore(int eventId, int eventValue, String tag)
  {
    if (eventId != 1111)
      AdData.onLevelEvent();
    sendEvent(eventId, eventValue, SessionStats.eventTypeScore, tag);
  }

  private static void sendEvent(int eventId, int eventValue, int eventType, String tag)
  {
    // Level and max level are updated for every event, but the event goes to SessionStats only
    // when level statistics are on, a flag StartupTask decides once.
    SessionStats.updateLevel(eventValue);
    SessionStats.updateMaxLevel(eventValue);
    if (AdData.isLevelStatEnabled()) {
      SessionStats.sendEvent(AdData.getStatId(), eventId, eventValue, eventType, tag);
    }
  }

  public static void trackEvent(String event)
  {
    ChannelStore.trackEvent(event);
  }

  public static void trackSession(String event)
  {
    ChannelStore.trackSession(event);
  }

  public static void trackStart(String event)
  {
    ChannelStore.trackStart(event);
  }

  public static String getConfig(String key)
  {
    return AdData.getConfig(key);
  }

  public static void flushStats()
  {
    ChannelStore.flush();
    com.belvalix.ad.AdManager.onBackPressed();
    // The click count is reported and then stored. Once event and score counts together reach 10,
    // for example 6 and 4, AdData is notified on this and every later flush.
    Reporter.reportClicks(String.valueOf(SessionStats.getClickCount()));
    SessionStats.saveClickCount(SessionStats.getClickCount());
    int totalEvents = SessionStats.getEventCount() + SessionStats.getScoreCount();
    if (totalEvents >= 10) {
      AdData.onEventThreshold();
    }
  }

  public static void recordValue(double valueOfMoney, String transactionId, int itemCount)
  {
    ChannelStore.recordPayment(transactionId, itemCount, valueOfMoney);
  }

  public static void recordValueWithCount(double valueOfMoney, String transactionId, int itemCount, int level)
  {
    ChannelStore.recordPaymentWithLevel(transactionId, itemCount, valueOfMoney, level);
  }

  public static void recordLogin(String eventName)
  {
    SdkUtils.log();
    ChannelStore.logEvent(eventName);
    Reporter.reportEvent(eventName);
  }

  public static String getSessionId()
  {
    return ChannelStore.getSessionId();
  }

  public static void showFirstAd()
  {
    AdData.enable(AdData.firstAdKey);
  }
  public static void disableAds() {
    AdData.disable(AdData.firstAdKey);
  }

  public static void resetClickCount()
  {
    clickCount = 0;
  }

  public static void logStarInterval()
  {
    new StringBuilder().append("RedData.mStarIntervalNum:").append(AdData.starIntervalNum).toString();
    SdkUtils.log();
    StarRating.setInterval(AdData.starIntervalNum);
  }

  public static boolean isFirstLaunch()
  {
    return AdData.firstLaunch;
  }

  public static void showFlashAd()
  {
    activity.runOnUiThread(new FlashCfgTask());
  }

  public static void markOfferWallOpened()
  {
    offerWallOpened = true;
  }
}
