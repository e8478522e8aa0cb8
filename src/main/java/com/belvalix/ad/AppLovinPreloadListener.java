/*
 * Only logs through SdkUtils.log when an AppLovin ad finishes loading; nothing is stored or
 * reported.
 */
package com.belvalix.ad;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.welvevan.util.SdkUtils;

final class AppLovinPreloadListener implements AppLovinAdLoadListener {

  @Override
  public void adLoaded() {
    SdkUtils.log();
  }
}// end of class
