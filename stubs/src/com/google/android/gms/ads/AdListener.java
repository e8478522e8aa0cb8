// Stand-in for the Google Mobile Ads ad listener: the stand-in views call these; a test plays clicks/closes by calling them.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(int errorCode) {}

  public void onAdOpened() {}

  public void onAdClosed() {}

  /** The user clicked through. */
  public void onAdLeftApplication() {}
}
