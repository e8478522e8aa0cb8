package com.belvalix.adwords;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvevan.util.SdkUtils;

/**
 * Conversions counted per id in the "adwords" preferences of SdkUtils.activity (set by the launch
 * layer's init).
 */
public final class AdwordsTracker {

  /** Nothing for an empty id; a non-repeatable id is counted once only. */
  public static void track(String id, boolean repeatable) {
    if (id.equals("")) {
      return;
    }
    SharedPreferences prefs = SdkUtils.activity.getSharedPreferences("adwords", Activity.MODE_PRIVATE);
    int count = prefs.getInt(id, 0);
    if (!repeatable && count > 0) {
      return;
    }
    prefs.edit().putInt(id, count + 1).apply();
    Log.i("AdwordsTracker", "conversion " + id + "=" + (count + 1));
  }
}
