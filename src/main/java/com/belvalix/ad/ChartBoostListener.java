package com.belvalix.ad;

import com.belvalix.action.ActionAds;
import com.welvevan.util.SdkUtils;

/** Chartboost delegate, handed to Chartboost by InitializeTask when Chartboost is enabled. */
final class ChartBoostListener extends com.chartboost.sdk.o {

  @Override
  public void didCache(String location) {
    SdkUtils.log();
  }

  @Override
  public void didDisplay(String location) {
    // showLeaderboard reports the show itself.
    SdkUtils.log();
  }

  @Override
  public void didClick(String location) {
    ActionAds.clicked(AdManager.lastAdId);
  }

  @Override
  public void didClose(String location) {
    ActionAds.closed();
  }
}// end of class
