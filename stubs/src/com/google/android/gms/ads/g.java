// Stand-in for the Google Mobile Ads banner view: a load answers loaded on the main looper; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g extends FrameLayout {
  private a_2 listener;

  public g(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(f adSize) {}

  public void setAdListener(a_2 listener) {
    this.listener = listener;
  }

  /** Loads: posts onAdLoaded() on the main looper. */
  public void a(d_2 request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  /** Resume. */
  public void a() {}

  /** Pause. */
  public void b() {}
}
