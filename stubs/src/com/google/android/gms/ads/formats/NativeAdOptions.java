// Stand-in for the Google Mobile Ads native ad options: the stand-in loader ignores them.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

  public static final int ORIENTATION_LANDSCAPE = 2;

  public static final class Builder {
    public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
      return this;
    }

    public Builder setImageOrientation(int orientation) {
      return this;
    }

    public Builder setRequestMultipleImages(boolean requestMultiple) {
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
