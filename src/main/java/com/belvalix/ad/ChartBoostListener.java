package com.belvalix.ad;

import com.belvalix.action.ActionAds;
import com.welvevan.util.SdkUtils;

/** Chartboost delegate. No project call hands it to Chartboost, so it hears nothing until something does. */
final class ChartBoostListener extends com.chartboost.sdk.o {

  @Override
  public void didCache(String location) {
    SdkUtils.log();
  }

  @Override
  public void didDisplay(String location) {
    ActionAds.shown(AdManager.lastAdId);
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
