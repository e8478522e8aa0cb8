package com.belvalix.action;

/** Hears the mediation networks' ads; every method does nothing unless overridden. */
public abstract class AdActionAdapter {

  public void onAdShown(String position) {
  }

  public void onAdClick(String position) {
  }

  public void onAdClose() {
  }

  public void onAdHidden() {
  }
}
