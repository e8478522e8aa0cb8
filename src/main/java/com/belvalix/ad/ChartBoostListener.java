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
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdShown(AdManager.lastAdId);
    }
  }

  @Override
  public void didClick(String location) {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClick(AdManager.lastAdId);
    }
  }

  @Override
  public void didClose(String location) {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClose();
      ActionAds.listener.onAdHidden();
    }
  }
}// end of class
