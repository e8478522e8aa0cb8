/*
 * Runs once per post, with the activity that AdManager.initialize gave it; pending actions are
 * replayed last, after the activity and shared interstitial are in place.
 */
package com.belvalix.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.belvalix.ad.config.Settings;
import com.welvevan.launch.AdNetwork;

/**
 * Posted by AdManager.initialize: keeps the activity, sets up the shared interstitial, hands the
 * Chartboost delegate in, then replays pending actions.
 */
final class InitializeTask implements Runnable {

  final Activity activity;

  InitializeTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    AdManager.activity = activity;
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The display width in pixels, read from the default display's metrics.
    Settings.screenWidth = metrics.widthPixels;

    // Uses Settings.googleAdUnitId as it stands when this runs, so the game sets it before init.
    AdManager.interstitialGoogle = new com.google.android.gms.ads.InterstitialAd(activity);
    AdManager.interstitialGoogle.setAdUnitId(Settings.googleAdUnitId);
    AdManager.interstitialGoogle.setAdListener(AdManager.googleListener);

    // Only when "cb" is among the '#'-separated adNetworks config values.
    if (AdConfig.checkAdNetwork(AdNetwork.cb)) {
      com.chartboost.sdk.Chartboost.setDelegate(AdManager.chartBoostListener);
    }

    AdManager.markInitialized();
    AdManager.runPendingActions();
  }
}
