// Stand-in for the Facebook Audience Network banner ad listener.
package com.facebook.ads;

public interface c {
  void onAdLoaded(m ad);

  void onAdClicked(m ad);

  void onAdClosed(m ad);
}
