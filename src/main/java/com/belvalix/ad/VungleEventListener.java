package com.belvalix.ad;

import com.belvalix.action.ActionAds;
import com.vungle.publisher.VungleAdEventListener;

final class VungleEventListener implements VungleAdEventListener {

  @Override
  public void onAdStart(String placement) {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdShown(AdManager.lastAdId);
    }
  }

  @Override
  public void onAdClick(String placement) {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClick(AdManager.lastAdId);
    }
  }

  @Override
  public void onAdEnd(String placement) {
    if (ActionAds.listener != null) {
      ActionAds.listener.onAdClose();
      ActionAds.listener.onAdHidden();
    }
  }
}// end of class
