/*
 * Relays AppLovin display events to ActionAds, tagging shows and clicks with AdManager.lastAdId; a
 * hide reports close and then hidden.
 */
package com.belvalix.ad;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.belvalix.action.ActionAds;

final class AppLovinDisplayListener implements AppLovinAdDisplayListener {

  @Override
  public void adDisplayed() {
    ActionAds.shown(AdManager.lastAdId);
  }

  @Override
  public void adClicked() {
    ActionAds.clicked(AdManager.lastAdId);
  }

  @Override
  public void adHidden() {
    ActionAds.closed();
  }
}// end of class
