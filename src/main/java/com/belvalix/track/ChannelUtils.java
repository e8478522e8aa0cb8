package com.belvalix.track;

import android.app.Activity;

/** The install's channel pid, stored by the deferred app link in the activity's preferences. */
public final class ChannelUtils {

  /** "" when no pid was stored. */
  public static String pidOfTrack(Activity activity) {
    return activity.getPreferences(Activity.MODE_PRIVATE).getString("pid", "");
  }

  /** True when the stored pid contains "offerwall" (lower case, as written). */
  public static boolean isOfferWallRef(Activity activity) {
    return pidOfTrack(activity).contains("offerwall");
  }
}
