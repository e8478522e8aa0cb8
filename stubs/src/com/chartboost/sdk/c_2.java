// Stand-in for the Chartboost SDK facade: caching marks a location cached (delegate told on the main looper), a show uses it up; nothing is fetched.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
  /** Handed in by the ad module's start-up. */
  private static o delegate = null;

  public static void setDelegate(o chartboostDelegate) {
    delegate = chartboostDelegate;
  }

  /** The last lifecycle call seen: "onStart", "onResume", "onPause" or "onDestroy". */
  public static String lastLifecycleCall = null;

  private static final Set<String> cached = new HashSet<>();

  /** Has any cached ad. */
  public static boolean a() {
    return !cached.isEmpty();
  }

  public static void b(Activity activity) {
    lastLifecycleCall = "onStart";
  }

  public static void c(Activity activity) {
    lastLifecycleCall = "onResume";
  }

  public static void d(Activity activity) {
    lastLifecycleCall = "onPause";
  }

  public static void e(Activity activity) {
    lastLifecycleCall = "onDestroy";
  }

  /** Has the location cached. */
  public static boolean b(String location) {
    return cached.contains(location);
  }

  /** Caches the location. */
  public static void c(String location) {
    cached.add(location);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (delegate != null) {
        delegate.didCache(location);
      }
    });
  }

  /** Shows the location, using up its cache. */
  public static void d(String location) {
    cached.remove(location);
    if (delegate != null) {
      delegate.didDisplay(location);
    }
  }
}
