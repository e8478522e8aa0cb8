package com.belvalix.lifecycle;

/** Told when the game's activity goes to the background and when it comes back. */
public abstract class LifecycleCallback {

  public void onBackground() {
  }

  public void onForeground() {
  }
}
