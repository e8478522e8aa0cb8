// Stand-in for the Google Mobile Ads banner view: a load answers loaded on the main looper; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener listener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Posts onAdLoaded() on the main looper. */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  public void resume() {}

  public void pause() {}
}
