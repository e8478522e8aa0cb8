package com.belvalix.ad;

/** Listener of the admob banner. A click is onAdLeftApplication only, so it is counted once. */
final class BannerAdListener extends com.google.android.gms.ads.AdListener {

  @Override
  public final void onAdLeftApplication() {
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onBannerClick();
    }
  }

  @Override
  public final void onAdClosed() {
    if (AdManager.eventListener != null) {
      AdManager.eventListener.onBannerClose();
    }
  }
}
