package com.belvalix.ad;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import org.json.JSONObject;

/**
 * Keeps the loaded ad and its texts and image uris in the entry, then caches the icon
 * ("<position>_icon.png") and the main image ("<position>_image.png") each on its own thread.
 */
final class NativeAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

  final NativeAdEntry entry;

  NativeAdLoadedListener(NativeAdEntry entry) {
    this.entry = entry;
  }// end of ctor

  @Override
  public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
    entry.nativeAd = ad;
    try {
      entry.content = new JSONObject()
          .put("headline", ad.getHeadline())
          .put("body", ad.getBody())
          .put("iconUri", String.valueOf(ad.getIcon().getUri()))
          .put("imageUri", String.valueOf(ad.getImages().get(0).getUri()));
    } catch (Exception e) {
    }
    new Thread(new BitmapCacheWriter(entry, ad.getIcon().getUri(), entry.position + "_icon.png")).start();
    new Thread(new NativeAdCacheTask(entry, ad.getImages().get(0).getUri(), entry.position + "_image.png")).start();
  }
}// end of class
