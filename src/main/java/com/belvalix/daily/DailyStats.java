package com.belvalix.daily;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Days the game was started and play time per day, kept in this class's preferences: the string
 * set "days" (yyyy-MM-dd, local time) and a long "playTime_" + day.
 */
public final class DailyStats {

  private static final String TAG = "DailyStats";
  private static SharedPreferences prefs;
  private static long pendingPlayTime = 0;

  public static void init(Activity activity) {
    prefs = activity.getSharedPreferences("daily_stats", Activity.MODE_PRIVATE);
    recordToday();
  }

  /** Distinct earlier days the game was started; today is not counted. */
  public static int getLoginDays() {
    Set<String> days = new HashSet<String>(prefs.getStringSet("days", new HashSet<String>()));
    days.remove(today());
    return days.size();
  }

  /** Adds to today's play time; onStop writes it. */
  public static void setPlayTime(long ms) {
    pendingPlayTime += ms;
  }

  /** Records today again, so a game resumed on a new day counts that day too. */
  public static void onResume() {
    recordToday();
  }

  public static void onStop() {
    String key = "playTime_" + today();
    long total = prefs.getLong(key, 0) + pendingPlayTime;
    pendingPlayTime = 0;
    prefs.edit().putLong(key, total).apply();
    Log.i(TAG, key + "=" + total);
  }

  /** Nothing to do: onStop has written the play time. */
  public static void onDestroy() {
  }

  private static void recordToday() {
    Set<String> days = new HashSet<String>(prefs.getStringSet("days", new HashSet<String>()));
    if (days.add(today())) {
      prefs.edit().putStringSet("days", days).apply();
      Log.i(TAG, "login day " + today());
    }
  }

  private static String today() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
  }
}
