package com.belvalix.action;

/** Holds the listener that the mediation listeners tell of their ads' shows, clicks and closes. */
public final class ActionAds {

  public static AdActionAdapter listener;

  public static void setListener(AdActionAdapter adapter) {
    listener = adapter;
  }

  public static void shown(String position) {
    if (listener != null) {
      listener.onAdShown(position);
    }
  }

  public static void clicked(String position) {
    if (listener != null) {
      listener.onAdClick(position);
    }
  }

  public static void closed() {
    if (listener != null) {
      listener.onAdClose();
      listener.onAdHidden();
    }
  }
}
