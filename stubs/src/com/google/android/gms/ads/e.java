// Stand-in for the Google Mobile Ads request builder.
package com.google.android.gms.ads;

public final class e {
  public d_2 a() {
    return new d_2();
  }
}
