// Stand-in for the Facebook Audience Network ad settings: test device registration.
package com.facebook.ads;

public final class j {
  private j() {}

  /** Registers a test device; the stand-in keeps nothing. */
  public static void a(String deviceHash) {}
}
