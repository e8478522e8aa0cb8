// Stand-in for the Facebook Audience Network ad settings: test device registration.
package com.facebook.ads;

public final class AdSettings {
  private AdSettings() {}

  /** Registers a test device; the stand-in keeps nothing. */
  public static void addTestDevice(String deviceHash) {}
}
