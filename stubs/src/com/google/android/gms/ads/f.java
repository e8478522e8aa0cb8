// Stand-in for the Google Mobile Ads ad size.
package com.google.android.gms.ads;

public final class f {
  /** The banner size. */
  public static final f a = new f();
}
