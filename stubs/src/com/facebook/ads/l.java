// Stand-in for the Facebook Audience Network ad size.
package com.facebook.ads;

public final class l {
  /** The banner size. */
  public static final l a = new l();
}
