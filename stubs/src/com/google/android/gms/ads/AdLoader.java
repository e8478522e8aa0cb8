// Stand-in for the Google Mobile Ads native ad loader and its builder: it has no ads of its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class AdLoader {

  /** The ad every load answers with (it stays set); null makes loads fail with code 3. */
  public static NativeAppInstallAd nextAd = null;

  final NativeAppInstallAd.OnAppInstallAdLoadedListener loadedListener;
  final AdListener adListener;

  AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener loadedListener, AdListener adListener) {
    this.loadedListener = loadedListener;
    this.adListener = adListener;
  }

  /** Answers on the main looper with nextAd, or onAdFailedToLoad(3) when none was set. */
  public void loadAd(AdRequest request) {
    final NativeAppInstallAd ad = nextAd;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (ad != null) {
          loadedListener.onAppInstallAdLoaded(ad);
        } else {
          adListener.onAdFailedToLoad(3);
        }
      }
    });
  }

  public static class Builder {

    NativeAppInstallAd.OnAppInstallAdLoadedListener loadedListener;
    AdListener adListener;

    public Builder(Context context, String adUnitId) {
    }

    public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
      loadedListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(loadedListener, adListener);
    }
  }
}
