// Stand-in for the AppLovin interstitial dialog: ready once created (there is nothing to fetch); a show answers shown.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
  private AppLovinAdDisplayListener listener;

  public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    this.listener = listener;
  }

  public boolean isAdReadyToDisplay() {
    return true;
  }

  /** Tells the display listener it was shown. */
  public void show() {
    if (listener != null) {
      listener.adDisplayed();
    }
  }
}
