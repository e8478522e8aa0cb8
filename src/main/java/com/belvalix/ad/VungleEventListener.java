/*
 * Relays Vungle start, click and end to ActionAds, tagging the position with AdManager.lastAdId
 * rather than Vungle's placement.
 */
package com.belvalix.ad;

import com.belvalix.action.ActionAds;
import com.vungle.publisher.VungleAdEventListener;

final class VungleEventListener implements VungleAdEventListener {

  @Override
  public void onAdStart(String placement) {
    ActionAds.shown(AdManager.lastAdId);
  }

  @Override
  public void onAdClick(String placement) {
    ActionAds.clicked(AdManager.lastAdId);
  }

  @Override
  public void onAdEnd(String placement) {
    // An ad's end reports both close and hidden.
    ActionAds.closed();
  }
}// end of class
