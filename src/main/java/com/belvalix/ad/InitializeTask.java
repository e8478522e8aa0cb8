package com.belvalix.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.belvalix.ad.config.Settings;

/**
 * Posted by AdManager.initialize: keeps the activity, sets up the shared interstitial, then replays
 * pending actions.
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
    Settings.screenWidth = metrics.widthPixels;

    AdManager.interstitialGoogle = new com.google.android.gms.ads.j(activity);
    AdManager.interstitialGoogle.setAdUnitId(Settings.googleAdUnitId);
    AdManager.interstitialGoogle.setAdListener(AdManager.googleListener);

    AdManager.markInitialized();
    AdManager.runPendingActions();
  }
}
