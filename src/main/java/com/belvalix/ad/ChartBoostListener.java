package com.belvalix.ad;

import com.belvalix.action.ActionAds;
import com.welvevan.util.SdkUtils;

/** Chartboost delegate, handed to Chartboost by InitializeTask when Chartboost is enabled. */
final class ChartBoostListener extends com.chartboost.sdk.ChartboostDelegate {

  @Override
  public void didCacheInterstitial(String location) {
    SdkUtils.log();
  }

  @Override
  public void didDisplayInterstitial(String location) {
    // showLeaderboard reports the show itself.
    SdkUtils.log();
  }

  @Override
  public void didClickInterstitial(String location) {
    ActionAds.clicked(AdManager.lastAdId);
  }

  @Override
  public void didCloseInterstitial(String location) {
    ActionAds.closed();
  }
}// end of class
