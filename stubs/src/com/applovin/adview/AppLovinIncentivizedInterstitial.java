// Stand-in for the AppLovin rewarded interstitial: a preload answers loaded on the main looper; nothing is fetched.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {
  public static AppLovinIncentivizedInterstitial create(Context context) {
    return new AppLovinIncentivizedInterstitial();
  }

  public void preload(AppLovinAdLoadListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.adLoaded());
  }
}
