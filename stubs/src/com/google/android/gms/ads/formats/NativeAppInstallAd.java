// Stand-in for the Google Mobile Ads native app install ad: holds the texts and image uris it was
// made with.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class NativeAppInstallAd {

  private final CharSequence headline;
  private final CharSequence body;
  private final Image icon;
  private final List<Image> images;

  public NativeAppInstallAd(String headline, String body, Uri iconUri, Uri imageUri) {
    this.headline = headline;
    this.body = body;
    this.icon = new Image(iconUri);
    this.images = Collections.singletonList(new Image(imageUri));
  }

  public CharSequence getHeadline() {
    return headline;
  }

  public CharSequence getBody() {
    return body;
  }

  public Image getIcon() {
    return icon;
  }

  public List<Image> getImages() {
    return images;
  }

  /** The ad's image asset; the real SDK declares it in NativeAd. */
  public static class Image {
    private final Uri uri;

    Image(Uri uri) {
      this.uri = uri;
    }

    public Uri getUri() {
      return uri;
    }
  }

  public interface OnAppInstallAdLoadedListener {
    void onAppInstallAdLoaded(NativeAppInstallAd ad);
  }
}
