// Stand-in for the Google Mobile Ads ad size.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize BANNER = new AdSize();
}
