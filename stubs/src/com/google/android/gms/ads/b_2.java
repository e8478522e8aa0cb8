// Stand-in for the Google Mobile Ads native ad loader that c_2 builds.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.d;

public final class b_2 {

  final d loadedListener;
  final a_2 adListener;

  b_2(d loadedListener, a_2 adListener) {
    this.loadedListener = loadedListener;
    this.adListener = adListener;
  }

  /** Answers on the main looper with c_2.nextAd, or onAdFailedToLoad(3) when none was set. */
  public void a(d_2 request) {
    final c ad = c_2.nextAd;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (ad != null) {
          loadedListener.onAdLoaded(ad);
        } else {
          adListener.onAdFailedToLoad(3);
        }
      }
    });
  }
}
