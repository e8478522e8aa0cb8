package com.belvalix.ad;

/** A failed request leaves the entry not ready; nothing is retried. */
final class NativeAdFailedListener extends com.google.android.gms.ads.AdListener {

  final NativeAdEntry entry;

  NativeAdFailedListener(NativeAdEntry entry) {
    this.entry = entry;
  }// end of ctor

  @Override
  public void onAdFailedToLoad(int errorCode) {
    entry.adReady = false;
    entry.nativeAd = null;
  }
}// end of class
