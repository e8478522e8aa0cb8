package com.belvalix.ad;

import com.welvevan.util.SdkUtils;

/**
 * Listener of the shared interstitialGoogle. Nothing in the project shows it, so its loads are
 * only logged.
 */
final class GoogleAdListener extends com.google.android.gms.ads.AdListener {

  @Override
  public final void onAdLoaded() {
    SdkUtils.log();
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    SdkUtils.log();
  }
}
