/*
 * Holds the launch layer's static state and the helpers its tasks call. Config strings are read
 * lazily from the launch_config.json asset, while counters, flags and timestamps are kept in the
 * activity's preferences through prefs(). init loads saved counts into the static fields, creates
 * the shared Facebook position set in CacheStore and starts the start-up, validation and Facebook
 * polling tasks on daemon threads. The gates of showAd compare now() against stored times (first
 * launch, last ad, background start); clicks, shows and starIntervalNum live in fields until
 * save() writes them. AdManager.activity must be set before any call, because every preference and
 * config read goes through it.
 */
package com.welvevan.launch;

import android.app.Activity;
import android.content.SharedPreferences;

import com.welvevan.util.CacheStore;

import org.json.JSONObject;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static state of the launch layer. Config comes from assets/launch_config.json; what a later run
 * reads is kept in the activity's SharedPreferences.
 */
public final class AdData
{
  public static final String levelStatRateKey = "levelStatRate";
  public static final String adIntervalKey = "adInterval";
  /** Seconds without ads after the first launch. */
  public static final String firstLaunchNoAdSecondsKey = "firstLaunchNoAdSeconds";
  /** '#'-separated positions whose ads are shown after a delay. */
  public static final String delayedPositionsKey = "delayedPositions";
  /** '#'-separated "position:level" entries: the level at which a position opens. */
  public static final String positionLevelsKey = "positionLevels";
  /** Switch of all interstitials, turned by showFirstAd and disableAds. */
  public static final String firstAdKey = "firstAdSwitch";
  /** Position of the Facebook banner view in com.belvalix.ad.AdManager.adViewMap. */
  public static final String bannerKey = "banner";

  /** A background stay shorter than this is short: no resume ad follows it. */
  static final long shortBackgroundMillis = 30000L;
  /** Delayed positions are shown this long after showAd asked for them. */
  static final long showDelayMillis = 3000L;

  public static boolean firstLaunch = true;
  public static int noAdHours = 0;
  public static String[] userGrades = new String[0];
  /** Level events counted so far (kept in prefs): handed to StarRating by logStarInterval. */
  public static int starIntervalNum = 0;
  public static JSONObject bigField = new JSONObject();
  public static Random random = new Random();
  /** Delayed positions waiting for their show. */
  public static List pendingItems = new ArrayList();
  public static boolean skipLaunchAd = false;
  public static boolean nativeFlag = true;

  static JSONObject config = null;
  static int clicks = 0;
  static int shows = 0;

  public static void init()
  {
    load();
    // The set is stored before any task thread starts, so a thread reading positionsKey finds a
    // concurrent set rather than null.
    CacheStore.put(CacheStore.positionsKey, ConcurrentHashMap.newKeySet());
    startThread(new StartupTask());
    startThread(new ValidationTask());
    startThread(new FbPollTask());
  }

  private static void startThread(Runnable task)
  {
    Thread thread = new Thread(task);
    // Daemon threads do not keep the JVM alive on their own.
    thread.setDaemon(true);
    thread.start();
  }

  static void load()
  {
    // A missing key counts as a first launch; once setLaunchFlag(0) has stored 0, later loads read
    // false.
    firstLaunch = prefs().getInt("firstLaunch", 1) == 1;
    noAdHours = prefs().getInt("fbr_noAdHours", 0);
    starIntervalNum = prefs().getInt("starIntervalNum", 0);
    clicks = prefs().getInt("clicks", 0);
    shows = prefs().getInt("shows", 0);
  }

  static void save()
  {
    // Only these three counters are written; firstLaunch and noAdHours are read by load but never
    // written by save.
    prefs().edit().putInt("starIntervalNum", starIntervalNum).putInt("clicks", clicks)
        .putInt("shows", shows).apply();
  }

  static void resumeAdState()
  {
    // Counts made since the last stop are saved first, so reading back keeps them.
    save();
    // Reading back also picks up any fbr_noAdHours value stored since the last load.
    load();
  }

  public static void initConfig() throws Exception
  {
    InputStream in = AdManager.activity.getAssets().open("launch_config.json");
    try
    {
      // A read or parse failure propagates before the assignment, so config stays null.
      config = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
    }
    finally
    {
      in.close();
    }
  }

  public static String getConfig(String key)
  {
    try
    {
      if (config == null) {
        // On any failure the key reads as "" and config stays null, so the next call tries the
        // asset again.
        initConfig();
      }
    }
    catch (Exception e)
    {
      return "";
    }
    // A missing key gives ""; a non-string value comes back as its string form.
    return config.optString(key, "");
  }

  static JSONObject initBigField()
  {
    try
    {
      // The "bigField" value is JSON text nested as a string; a missing key gives "", which fails
      // to parse and yields an empty object.
      return new JSONObject(getConfig("bigField"));
    }
    catch (Exception e)
    {
      return new JSONObject();
    }
  }

  static SharedPreferences prefs()
  {
    // getPreferences names the file after the activity's class, so a pid stored here through
    // putString is the one ChannelUtils.pidOfTrack reads when both get the same activity.
    return AdManager.activity.getPreferences(Activity.MODE_PRIVATE);
  }

  public static String getPref(String key)
  {
    return prefs().getString(key, "");
  }

  public static void putString(String key, String value)
  {
    prefs().edit().putString(key, value).apply();
  }

  public static void putInt(String key, int value)
  {
    prefs().edit().putInt(key, value).apply();
  }

  private static void addInt(String key)
  {
    putInt(key, prefs().getInt(key, 0) + 1);
  }

  private static long now()
  {
    return System.currentTimeMillis();
  }

  private static String today()
  {
    // Uses the default time zone, so a day flag reads as set until local midnight.
    return new SimpleDateFormat("yyyyMMdd").format(new Date());
  }

  /** Finds "key:value" among '#'-separated entries; "" when absent. */
  private static String entryOf(String entries, String key)
  {
    // Entries without exactly one ':' are skipped: in "menu:3#pause:5", key pause gives "5" and
    // key shop gives "".
    for (String entry : entries.split("#")) {
      String[] pair = entry.split(":");
      if (pair.length == 2 && pair[0].equals(key)) {
        return pair[1];
      }
    }
    return "";
  }

  // First launch

  static void setLaunchFlag(int flag)
  {
    putInt("firstLaunch", flag);
  }

  static void setFirstLaunchFalse()
  {
    firstLaunch = false;
  }

  static void initFirstLaunchData()
  {
    prefs().edit().putLong("firstLaunchTime", now()).apply();
  }

  static void setAdParams(String firstLaunchSeconds, String delayedPositions, String positionLevels)
  {
    prefs().edit().putInt(firstLaunchNoAdSecondsKey, Integer.parseInt(firstLaunchSeconds))
        .putString(delayedPositionsKey, delayedPositions).putString(positionLevelsKey, positionLevels).apply();
  }

  static int getFirstLaunchNoAdSeconds()
  {
    return prefs().getInt(firstLaunchNoAdSecondsKey, 0);
  }

  static boolean isInFirstLaunchWindow()
  {
    long firstLaunchTime = prefs().getLong("firstLaunchTime", 0L);
    // With firstLaunchNoAdSeconds 120, ads stay off for 120000 ms after initFirstLaunchData; if
    // that time was never stored it reads 0, so the window has long passed.
    return now() - firstLaunchTime < getFirstLaunchNoAdSeconds() * 1000L;
  }

  // Level statistics

  static int getLevelStatFlag()
  {
    // -1 means the flag was never set, which is distinct from 0.
    return prefs().getInt("levelStatFlag", -1);
  }

  static void setLevelStatFlag(int flag)
  {
    putInt("levelStatFlag", flag);
  }

  static boolean isLevelStatEnabled()
  {
    return getLevelStatFlag() == 1;
  }

  static String getStatId()
  {
    return AdManager.getSessionId();
  }

  static void onLevelEvent()
  {
    // Counted in memory only; save() persists it.
    starIntervalNum += 1;
  }

  // Gates of showAd

  static void enable(String key)
  {
    putInt(key, 1);
  }

  static void disable(String key)
  {
    putInt(key, 0);
  }

  static boolean isAdDisabled()
  {
    // A missing key reads 1, so ads stay on until disable(firstAdKey) stores 0.
    return prefs().getInt(firstAdKey, 1) == 0;
  }

  /** No ads for noAdHours hours after the first launch. */
  static boolean isNoAdPeriod()
  {
    long firstLaunchTime = prefs().getLong("firstLaunchTime", 0L);
    // The long multiplier keeps the product from overflowing int: noAdHours 2 gives 7200000 ms
    // after the first launch time, and noAdHours 0 gives an empty window.
    return now() < firstLaunchTime + noAdHours * 3600000L;
  }

  static void refreshNoAdHours()
  {
    noAdHours = prefs().getInt("fbr_noAdHours", 0);
  }

  /** "adPositions" lists the positions that show ads, '#'-separated. */
  static boolean isPositionEnabled(String position)
  {
    // Matches are exact entries, so "all" must appear on its own; an empty config splits to [""]
    // and no named position matches.
    return Arrays.asList(getConfig("adPositions").split("#")).contains(position);
  }

  static boolean isAllPositionsEnabled()
  {
    return isPositionEnabled("all");
  }

  static void setDayFlag(String name)
  {
    putString(name, today());
  }

  static boolean isDayFlagSet(String name)
  {
    return getPref(name).equals(today());
  }

  /** The level at which a position opens; 0 when it has none. */
  static int getPositionSwitch(String position)
  {
    String level = entryOf(prefs().getString(positionLevelsKey, ""), position);
    // A non-numeric level throws NumberFormatException.
    return level.equals("") ? 0 : Integer.parseInt(level);
  }

  static boolean isPositionOpen(String position, int level)
  {
    // A position without a level entry opens at 0, so any level of 0 or more passes.
    return level >= getPositionSwitch(position);
  }

  static void setAdInterval(long seconds)
  {
    prefs().edit().putLong(adIntervalKey, seconds).apply();
  }

  static long getAdInterval()
  {
    return prefs().getLong(adIntervalKey, 0L);
  }

  static boolean isIntervalReached()
  {
    // A missing lastAdTime reads 0, so the first check passes. With an interval of 60, an ad shown
    // 59 s ago blocks and one shown 60 s ago passes.
    return now() - prefs().getLong("lastAdTime", 0L) >= getAdInterval() * 1000L;
  }

  static void resetAdTime()
  {
    prefs().edit().putLong("lastAdTime", now()).apply();
  }

  static boolean isDelayedPosition(String position)
  {
    return Arrays.asList(prefs().getString(delayedPositionsKey, "").split("#")).contains(position);
  }

  static void showDelayed(final String position)
  {
    // A position waits in pendingItems until its delayed run, so repeated calls within the 3 s
    // delay give one show.
    if (pendingItems.contains(position)) {
      return;
    }
    pendingItems.add(position);
    AdManager.mainHandler.postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        pendingItems.remove(position);
        // The show runs on a new thread, not on the main handler's thread.
        new Thread(new AdShowTask(position)).start();
      }
    }, showDelayMillis);
  }

  // Loading and showing

  static boolean isAdLoaded(String position)
  {
    return AdManager.loadedAds.contains(position);
  }

  static void loadAd(String position)
  {
    // adQueue holds each position at most once.
    if (!AdManager.adQueue.contains(position)) {
      AdManager.adQueue.add(position);
    }
    com.belvalix.ad.AdManager.showAd(position, false, getFbAdOption());
  }

  static void onAdLoaded(String position)
  {
    if (!AdManager.loadedAds.contains(position)) {
      AdManager.loadedAds.add(position);
    }
  }

  /** True once an ad has been shown at the position. */
  static boolean wasAdShown(String position)
  {
    return prefs().getInt("showCount_" + position, 0) > 0;
  }

  static boolean getFbAdOption()
  {
    return getConfig("fbAdOption").equals("1");
  }

  static void onShowFinished(String position)
  {
    // Both lists drop the position, so the next loadAd queues it again.
    AdManager.loadedAds.remove(position);
    AdManager.adQueue.remove(position);
  }

  static void recordShowPosition(String position)
  {
    putString("lastShowPosition", position);
  }

  static void recordShowTime(String position)
  {
    // Every position shares the single lastAdTime, so the ad interval spans all positions.
    resetAdTime();
  }

  static void recordShowCount(String position)
  {
    addInt("showCount_" + position);
  }

  static void incrementShows()
  {
    shows += 1;
  }

  // Clicks: AdManager.clickCount counts the clicks of the ad on screen.

  static void onAdClosed()
  {
    // Restarting at 0 on close makes shouldCountClick true only for the first onAdClick after each
    // close: two clicks on one ad give true, then false.
    AdManager.clickCount = 0;
  }

  static void onAdClick()
  {
    AdManager.clickCount += 1;
  }

  static void onSecondaryClick()
  {
    addInt("secondaryClicks");
  }

  /** Only the first click on a shown ad counts. */
  static boolean shouldCountClick()
  {
    return AdManager.clickCount == 1;
  }

  static void recordClick()
  {
    addInt("validClicks");
  }

  static void recordClickPosition(String position)
  {
    putString("lastClickPosition", position);
  }

  static void recordClickTime(String position)
  {
    prefs().edit().putLong("clickTime_" + position, now()).apply();
  }

  static void incrementClicks()
  {
    clicks += 1;
  }

  static void saveClicks()
  {
    // Writes the same "clicks" key that save() writes.
    putInt("clicks", clicks);
  }

  // Background

  static void onEnterBackground()
  {
    prefs().edit().putLong("backgroundTime", now()).apply();
  }

  private static long backgroundMillis()
  {
    // A missing backgroundTime reads 0, which makes the stay look very long.
    return now() - prefs().getLong("backgroundTime", 0L);
  }

  static boolean wasShortBackground()
  {
    // A 29 s stay is short; a 30 s stay is not.
    return backgroundMillis() < shortBackgroundMillis;
  }

  static boolean wasBackground10Min()
  {
    // 600000 ms is ten minutes.
    return backgroundMillis() >= 600000L;
  }

  // Start-up

  static void setNativeFlag(boolean flag)
  {
    nativeFlag = flag;
  }

  /** Sets up the ad queue from "admobQueueCfg". */
  static void prepareAds()
  {
    // Runs on the UI thread whichever thread calls it.
    AdManager.activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        com.belvalix.ad.AdManager.initQueue(getConfig("admobQueueCfg"));
      }
    });
  }

  /** Starts AppLovin and Vungle when config names them. */
  static void initMediation()
  {
    AdManager.activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // Each mediation starts only when its config key is non-empty.
        if (!getConfig("appLovinAdLimit").equals("")) {
          AdManager.setAdLimit(Integer.parseInt(getConfig("appLovinAdLimit")));
        }
        if (!getConfig("vungleAppId").equals("")) {
          AdManager.setAdPosition(getConfig("vungleAppId"), getConfig("vunglePlacement"));
        }
      }
    });
  }

  static boolean isValidated()
  {
    return getPref("validated").equals("1");
  }

  static void setValidated()
  {
    putString("validated", "1");
  }

  static void handleFbPosition(String position)
  {
    if (!AdManager.fbShownPositions.contains(position)) {
      AdManager.fbShownPositions.add(position);
    }
  }

  /** '#'-separated "networkOrder": the network after name, the first for "", else "". */
  static String nextNetwork(String name)
  {
    List<String> order = Arrays.asList(getConfig("networkOrder").split("#"));
    if (name.equals("")) {
      // An empty "networkOrder" splits to [""], so "" also gives "".
      return order.get(0);
    }
    // Stops one entry early so that i + 1 stays in range. With "admob#fb#unity", "FB" gives unity
    // (case is ignored), and unity, being last, gives "".
    for (int i = 0; i < order.size() - 1; i++) {
      if (order.get(i).equalsIgnoreCase(name)) {
        return order.get(i + 1);
      }
    }
    return "";
  }

  static void onEventThreshold()
  {
    // The dialog shows only while "CloseCurrentDayAd" does not hold today's date.
    if (!isDayFlagSet("CloseCurrentDayAd")) {
      AdManager.activity.runOnUiThread(new ExitDialogTask());
    }
  }

  static int getOffset(String position)
  {
    // Reads "position:offset" entries such as "banner:40", which gives 40; a missing entry gives
    // 0.
    String offset = entryOf(getConfig("bannerOffsets"), position);
    return offset.equals("") ? 0 : Integer.parseInt(offset);
  }
}
