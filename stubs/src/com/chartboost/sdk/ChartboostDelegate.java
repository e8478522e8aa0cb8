// Stand-in for the Chartboost delegate: Chartboost calls it when a location is cached or shown; a test plays click/close by calling the others.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
  public void didCacheInterstitial(String location) {}

  public void didDisplayInterstitial(String location) {}

  public void didClickInterstitial(String location) {}

  public void didCloseInterstitial(String location) {}
}
