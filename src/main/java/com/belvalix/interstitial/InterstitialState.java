package com.belvalix.interstitial;

import com.belvalix.ad.AdConfig;
import com.welvevan.launch.AdNetwork;

public final class InterstitialState {

  /** True when the inmobi network is enabled in the config. */
  public static boolean isEnabled() {
    return AdConfig.checkAdNetwork(AdNetwork.inmobi);
  }
}
