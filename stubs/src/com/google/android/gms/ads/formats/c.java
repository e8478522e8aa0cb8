// Stand-in for the Google Mobile Ads native ad: holds the texts and image uris it was made with.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public final class c {

  public final String headline;
  public final String body;
  public final Uri iconUri;
  public final Uri imageUri;

  public c(String headline, String body, Uri iconUri, Uri imageUri) {
    this.headline = headline;
    this.body = body;
    this.iconUri = iconUri;
    this.imageUri = imageUri;
  }
}
