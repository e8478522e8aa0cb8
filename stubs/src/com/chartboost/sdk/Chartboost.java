// Stand-in for the Chartboost SDK facade: caching marks a location cached (delegate told on the main looper), a show uses it up; nothing is fetched.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {
  /** Handed in by the ad module's start-up. */
  private static ChartboostDelegate delegate = null;

  public static void setDelegate(ChartboostDelegate chartboostDelegate) {
    delegate = chartboostDelegate;
  }

  /** The last lifecycle call seen: "onStart", "onResume", "onPause" or "onDestroy". */
  public static String lastLifecycleCall = null;

  private static final Set<String> cached = new HashSet<>();

  /** Has any cached ad. */
  public static boolean a() {
    return !cached.isEmpty();
  }

  public static void onStart(Activity activity) {
    lastLifecycleCall = "onStart";
  }

  public static void onResume(Activity activity) {
    lastLifecycleCall = "onResume";
  }

  public static void onPause(Activity activity) {
    lastLifecycleCall = "onPause";
  }

  public static void onDestroy(Activity activity) {
    lastLifecycleCall = "onDestroy";
  }

  /** Has the location cached. */
  public static boolean hasInterstitial(String location) {
    return cached.contains(location);
  }

  /** Caches the location. */
  public static void cacheInterstitial(String location) {
    cached.add(location);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (delegate != null) {
        delegate.didCacheInterstitial(location);
      }
    });
  }

  /** Shows the location, using up its cache. */
  public static void showInterstitial(String location) {
    cached.remove(location);
    if (delegate != null) {
      delegate.didDisplayInterstitial(location);
    }
  }
}
