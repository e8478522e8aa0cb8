// Stand-in for the Google Mobile Ads interstitial: a load answers loaded on the main looper, a show answers opened; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
  private a_2 listener;
  private boolean loaded;

  public j(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(a_2 listener) {
    this.listener = listener;
  }

  /** Loads: posts onAdLoaded() on the main looper. */
  public void a(d_2 request) {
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
