// Stand-in for the Facebook Audience Network banner controller: b() answers loaded on the main looper; nothing is fetched.
package com.facebook.ads.internal;

import android.os.Handler;
import android.os.Looper;
import com.facebook.ads.c;
import com.facebook.ads.m;

public class b_2 {
  private final m view;

  public b_2(m view) {
    this.view = view;
  }

  /** Loads: posts the view's listener onAdLoaded(view) on the main looper. */
  public void b() {
    new Handler(Looper.getMainLooper()).post(() -> {
      c listener = view.getAdListener();
      if (listener != null) {
        listener.onAdLoaded(view);
      }
    });
  }

  /** Clears the loaded ad before a reload; the stand-in holds no ad. */
  public void f() {}
}
