// Stand-in for the AppLovin load listener: the stand-in's preload calls it.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
  void adLoaded();
}
