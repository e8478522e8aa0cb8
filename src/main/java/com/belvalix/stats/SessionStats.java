package com.belvalix.stats;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

/** Game events, scores, level and ad counts of the player, kept in this class's preferences. */
public final class SessionStats {

  public static final int eventTypeDefault = 0;
  public static final int eventTypeTagged = 1;
  public static final int eventTypeScore = 2;

  private static final String TAG = "SessionStats";
  private static SharedPreferences prefs;

  public static void init(Activity activity) {
    prefs = activity.getSharedPreferences("session_stats", Activity.MODE_PRIVATE);
  }

  /** Score-type events add to the score count, every other type to the event count. */
  public static void sendEvent(String statId, int eventId, int eventValue, int eventType, String tag) {
    String key = eventType == eventTypeScore ? "scores" : "events";
    prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    Log.i(TAG, "event stat=" + statId + " id=" + eventId + " value=" + eventValue + " type=" + eventType + " tag=" + tag);
  }

  public static int getEventCount() {
    return prefs.getInt("events", 0);
  }

  public static int getScoreCount() {
    return prefs.getInt("scores", 0);
  }

  public static void updateLevel(int level) {
    put("level", level);
  }

  public static void updateMaxLevel(int level) {
    if (level > prefs.getInt("maxLevel", 0)) {
      put("maxLevel", level);
    }
  }

  /** 0 until a level is reported; the level persists across sessions. */
  public static int getCurrentLevel() {
    return prefs.getInt("level", 0);
  }

  public static void onAdClick() {
    add("clicks");
  }

  public static int getClickCount() {
    return prefs.getInt("clicks", 0);
  }

  public static void saveClickCount(int count) {
    put("clicks", count);
  }

  public static void onAdClickWithType(int type) {
    add("clicks_type" + type);
  }

  public static void onAdClose() {
    add("closes");
  }

  public static void onAdCloseWithType(int type) {
    add("closes_type" + type);
  }

  public static void onAdShow() {
    add("shows");
  }

  public static void onBannerClick() {
    add("bannerClicks");
  }

  /** Nothing to do: every count is written when it changes. */
  public static void onDestroy() {
  }

  private static void add(String key) {
    put(key, prefs.getInt(key, 0) + 1);
  }

  private static void put(String key, int value) {
    prefs.edit().putInt(key, value).apply();
    Log.i(TAG, key + "=" + value);
  }
}
