// Stand-in for the Google Mobile Ads ad request and its builder: carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
