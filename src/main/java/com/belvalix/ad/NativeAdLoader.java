package com.belvalix.ad;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.welvevan.launch.Prefs;
import com.welvevan.util.SdkUtils;

import org.json.JSONObject;

/**
 * Registers a NativeAdEntry per position in NativeAdManager.cache and requests an ad only for
 * Prefs.nativePosition.
 */
final class NativeAdLoader implements Runnable {

  final String[] adIds;

  NativeAdLoader(String[] adIds) {
    this.adIds = adIds;
  }// end of ctor

  @Override
  public final void run() {

    for (int i = 0; i < adIds.length; i++) {

      try {

        // Each entry is "position&adUnitId"
        String[] gpNativeAdIdArray = adIds[i].split("&");
        String position = gpNativeAdIdArray[0];
        // An entry without '&' throws here; the catch below skips only that entry.
        String adUnitID = gpNativeAdIdArray[1];

        // Create new gp native ad recorder and put into the cache
        NativeAdEntry nativeAd = new NativeAdEntry(NativeAdManager.activity,
            adUnitID, position);

        // A repeated position replaces the earlier entry.
        NativeAdManager.cache.put(position, nativeAd);

        // Pre load only the default position, whether or not its "_GpNative" flag is set yet
        if (position.equals(Prefs.nativePosition) && !com.welvevan.launch.AdManager.isFirstLaunch()) {

            SdkUtils.log();

            // Clears earlier results so the entry reads as not ready until the new request
            // completes.
            nativeAd.cached = false;
            nativeAd.adReady = false;
            nativeAd.content = new JSONObject();
            nativeAd.nativeAd = null;

            AdLoader.Builder builder = new AdLoader.Builder(nativeAd.activity,
                nativeAd.adUnitId);

            builder.forAppInstallAd(new NativeAdLoadedListener(nativeAd));

            NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
            nativeAdOptions.setReturnUrlsForImageAssets(false);
            nativeAdOptions.setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE);
            nativeAdOptions.setRequestMultipleImages(false);

            builder.withNativeAdOptions(nativeAdOptions.build());
            builder.withAdListener(new NativeAdFailedListener(nativeAd)).build()
                .loadAd(new AdRequest.Builder().build());

        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    } // end of for

  }// end of run()
}// end of class
