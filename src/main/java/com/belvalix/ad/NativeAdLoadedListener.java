package com.belvalix.ad;

import com.google.android.gms.ads.formats.c;

import org.json.JSONObject;

/**
 * Keeps the loaded ad and its texts and image uris in the entry, then caches the icon
 * ("<position>_icon.png") and the main image ("<position>_image.png") each on its own thread.
 */
final class NativeAdLoadedListener implements com.google.android.gms.ads.formats.d {

  final NativeAdEntry entry;

  NativeAdLoadedListener(NativeAdEntry entry) {
    this.entry = entry;
  }// end of ctor

  @Override
  public void onAdLoaded(c ad) {
    entry.nativeAd = ad;
    try {
      entry.content = new JSONObject()
          .put("headline", ad.headline)
          .put("body", ad.body)
          .put("iconUri", String.valueOf(ad.iconUri))
          .put("imageUri", String.valueOf(ad.imageUri));
    } catch (Exception e) {
    }
    new Thread(new BitmapCacheWriter(entry, ad.iconUri, entry.position + "_icon.png")).start();
    new Thread(new NativeAdCacheTask(entry, ad.imageUri, entry.position + "_image.png")).start();
  }
}// end of class
