package com.belvalix.report;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/** Named events and the last reported click count, kept in this class's preferences. */
public final class Reporter {

  private static final String TAG = "Reporter";
  private static SharedPreferences prefs;

  public static void init(Activity activity) {
    prefs = activity.getSharedPreferences("reporter", Activity.MODE_PRIVATE);
  }

  /** Counts the event under "event_" + name. */
  public static void reportEvent(String name) {
    String key = "event_" + name;
    int count = prefs.getInt(key, 0) + 1;
    prefs.edit().putInt(key, count).apply();
    Log.i(TAG, key + "=" + count);
  }

  /** Keeps the click count as given under "clicks". */
  public static void reportClicks(String clicks) {
    prefs.edit().putString("clicks", clicks).apply();
    Log.i(TAG, "clicks=" + clicks);
  }

  // The lifecycle calls below have nothing to do: every record is written when it is made.
  public static void onResume() {
  }

  public static void onStop() {
  }

  public static void onDestroy() {
  }

  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
