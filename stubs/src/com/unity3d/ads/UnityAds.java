// Stand-in for Unity Ads: there is no server, so a placement is ready only once a test or the example adds it to readyPlacements.
package com.unity3d.ads;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {
  public static final Set<String> readyPlacements = new HashSet<>();

  public static boolean isReady(String placement) {
    return readyPlacements.contains(placement);
  }

  /** The project sets no Unity listener, so a show has no one to answer; the placement stays ready. */
  public static void show(Activity activity, String placement) {}
}
