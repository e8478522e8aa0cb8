// Stand-in for the Chartboost delegate: c_2 calls it when a location is cached or shown; a test plays click/close by calling the others.
package com.chartboost.sdk;

public abstract class o {
  public void didCache(String location) {}

  public void didDisplay(String location) {}

  public void didClick(String location) {}

  public void didClose(String location) {}
}
