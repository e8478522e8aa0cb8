/*
 * Static holder for native ads. init splits a '#'-separated list of "position&adUnitId" entries
 * and posts a NativeAdLoader to the UI thread, which fills cache keyed by position. The activity
 * field is set here before the loader runs.
 */
package com.belvalix.ad;

import android.app.Activity;

import com.welvevan.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdManager {

  public static Map cache = new HashMap();
  public static Activity activity = null;
  public static NativeAdState current = null;

  public static int stateIdle = 0;
  public static int stateLoading = 1;
  public static int stateReady = 2;
  public static int stateShown = 3;
  public static int stateFailed = 4;

  public static void init(Activity paramActivity, String nativeIds) {

    try {
      // Null, empty or the literal "null" skips setup, leaving activity unset and cache empty.
      if (nativeIds != null && !nativeIds.equals("") && !nativeIds.equals("null")) {

        activity = paramActivity;
        SdkUtils.log();

        String[] gpNativeAdIdArray = nativeIds.split("#");

        new StringBuilder("gpNativeAdIdArray:").append(gpNativeAdIdArray.length);
        SdkUtils.log();

        activity.runOnUiThread(new NativeAdLoader(gpNativeAdIdArray));
      }
    } catch (Exception e) {
    }
  }// end of method()


}//end of class
