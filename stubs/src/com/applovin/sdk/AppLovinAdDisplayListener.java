// Stand-in for the AppLovin display listener: the stand-in dialog's show calls adDisplayed; a test plays click/close by calling the others.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
  void adDisplayed();

  void adClicked();

  /** The ad was closed. */
  void adHidden();
}
