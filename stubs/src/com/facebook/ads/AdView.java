// Stand-in for the Facebook Audience Network banner view: a load answers loaded on the main
// looper; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize size) {
    super(context);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Loads, or reloads once loaded: posts the listener's onAdLoaded(this) on the main looper. */
  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdLoaded(this);
      }
    });
  }
}
