package com.belvalix.action;

/** Holds the listener that the mediation listeners tell of their ads' shows, clicks and closes. */
public final class ActionAds {

  public static AdActionAdapter listener;

  public static void setListener(AdActionAdapter adapter) {
    listener = adapter;
  }
}
