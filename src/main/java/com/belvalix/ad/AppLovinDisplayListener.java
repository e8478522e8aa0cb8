package com.belvalix.ad;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.belvalix.action.ActionAds;

final class AppLovinDisplayListener implements AppLovinAdDisplayListener {

  @Override
  public void adDisplayed() {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdShown(AdManager.lastAdId);
    }
  }

  @Override
  public void adClicked() {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClick(AdManager.lastAdId);
    }
  }

  @Override
  public void adHidden() {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClose();
      ActionAds.listener.onAdHidden();
    }
  }
}// end of class
