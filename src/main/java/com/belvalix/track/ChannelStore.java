package com.belvalix.track;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.util.UUID;

/**
 * Tracked events and payments, kept in this class's preferences, plus this session's id and the
 * play time of the last foreground stay.
 */
public final class ChannelStore {

  private static final String TAG = "ChannelStore";
  private static SharedPreferences prefs;
  private static String sessionId = "";
  private static long resumeTime = 0;
  private static long playTime = 0;

  public static void init(Activity activity) {
    prefs = activity.getSharedPreferences("channel_store", Activity.MODE_PRIVATE);
    sessionId = UUID.randomUUID().toString();
    // Counts from init until the first onResume.
    resumeTime = SystemClock.elapsedRealtime();
  }

  public static void trackEvent(String name) {
    count("event_" + name);
  }

  public static void trackSession(String name) {
    count("session_" + name);
  }

  public static void trackStart(String name) {
    count("start_" + name);
  }

  public static void logEvent(String name) {
    count("log_" + name);
  }

  /** Stored under "payment_" + txn as "count,value". */
  public static void recordPayment(String txn, int count, double value) {
    put("payment_" + txn, count + "," + value);
  }

  /** Stored under "payment_" + txn as "count,value,level". */
  public static void recordPaymentWithLevel(String txn, int count, double value, int level) {
    put("payment_" + txn, count + "," + value + "," + level);
  }

  /** Nothing to do: every record is written when it is made. */
  public static void flush() {
  }

  public static String getSessionId() {
    return sessionId;
  }

  /** Milliseconds between the last onResume (or init) and the last onStop. */
  public static long getPlayTime() {
    return playTime;
  }

  public static void onResume() {
    resumeTime = SystemClock.elapsedRealtime();
  }

  public static void onStop() {
    playTime = SystemClock.elapsedRealtime() - resumeTime;
  }

  public static void onDestroy() {
  }

  private static void count(String key) {
    int count = prefs.getInt(key, 0) + 1;
    prefs.edit().putInt(key, count).apply();
    Log.i(TAG, key + "=" + count);
  }

  private static void put(String key, String value) {
    prefs.edit().putString(key, value).apply();
    Log.i(TAG, key + "=" + value);
  }
}
