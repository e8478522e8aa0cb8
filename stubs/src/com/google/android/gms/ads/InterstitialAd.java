// Stand-in for the Google Mobile Ads interstitial: a load answers loaded on the main looper, a show answers opened; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Posts onAdLoaded() on the main looper. */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  /** Only when loaded: calls onAdOpened(); then it is no longer loaded. */
  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    if (listener != null) {
      listener.onAdOpened();
    }
  }
}
