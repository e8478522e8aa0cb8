// Stand-in for the Google Mobile Ads native ad loader builder: it has no ads of its own.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.b;
import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.d;

public final class c_2 {

  /** The ad every load answers with (it stays set); null makes loads fail with code 3. */
  public static c nextAd = null;

  d loadedListener;
  a_2 adListener;

  public c_2(Context context, String adUnitId) {
  }

  public c_2 a(d listener) {
    loadedListener = listener;
    return this;
  }

  public c_2 a(b options) {
    return this;
  }

  public c_2 a(a_2 listener) {
    adListener = listener;
    return this;
  }

  public b_2 a() {
    return new b_2(loadedListener, adListener);
  }
}
