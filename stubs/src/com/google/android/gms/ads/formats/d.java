// Stand-in for the Google Mobile Ads native ad loaded listener.
package com.google.android.gms.ads.formats;

public interface d {

  void onAdLoaded(c nativeAd);
}
