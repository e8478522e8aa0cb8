package com.belvalix.ad;

/** Listener of the Facebook banner. */
final class FacebookAdListener implements com.facebook.ads.c {

  @Override
  public final void onAdLoaded(com.facebook.ads.m ad) {
  }

  @Override
  public final void onAdClicked(com.facebook.ads.m ad) {
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onBannerClick();
    }
  }

  @Override
  public final void onAdClosed(com.facebook.ads.m ad) {
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onBannerClose();
    }
  }
}
