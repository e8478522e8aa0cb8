// Stand-in for the Google Mobile Ads native ad options builder.
package com.google.android.gms.ads.formats;

public final class e {

  public boolean a;
  public int b;
  public boolean c;

  public b a() {
    return new b();
  }
}
