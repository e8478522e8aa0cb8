/*
 * Reports a Facebook banner click to AdManager.eventListener as onBannerClick; loads do nothing.
 */
package com.belvalix.ad;

/** Listener of the Facebook banner. */
final class FacebookAdListener implements com.facebook.ads.AdListener {

  @Override
  public final void onAdLoaded(com.facebook.ads.Ad ad) {
  }

  @Override
  public final void onAdClicked(com.facebook.ads.Ad ad) {
    // Skipped while no event listener is set.
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onBannerClick();
    }
  }
}
