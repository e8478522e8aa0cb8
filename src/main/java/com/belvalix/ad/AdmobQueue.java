package com.belvalix.ad;

import android.app.Activity;

/**
 * Groups of Google interstitials; each load picks a group by weight and loads all of its
 * interstitials. eventListener hears the shown one's click and close (showQueuedAd reports the
 * show itself); adListener, the long and tag are not used.
 */
final class AdmobQueue extends AdQueue {

  final EventListener eventListener;
  final int[] weights;
  final com.google.android.gms.ads.InterstitialAd[][] groups;
  /** The group picked by the last load. */
  int current = 0;
  String showPosition = "";
  /** One listener serves every interstitial, as one shows at a time; queued ads are type 0. */
  final com.google.android.gms.ads.AdListener unitListener = new com.google.android.gms.ads.AdListener() {
    @Override
    public final void onAdLeftApplication() {
      if (eventListener != null) {
        eventListener.onAdClick(0, showPosition);
      }
    }

    @Override
    public final void onAdClosed() {
      if (eventListener != null) {
        eventListener.onAdClose(0);
      }
    }
  };

  AdmobQueue(Activity activity, String[][] adIds, EventListener eventListener,
      AdListener adListener, long unused, int[] weights, String tag) {
    this.eventListener = eventListener;
    this.weights = weights;
    // Only the groups that have a weight can be picked.
    groups = new com.google.android.gms.ads.InterstitialAd[weights.length][];
    for (int i = 0; i < weights.length; i++) {
      groups[i] = new com.google.android.gms.ads.InterstitialAd[adIds[i].length];
      for (int k = 0; k < adIds[i].length; k++) {
        groups[i][k] = new com.google.android.gms.ads.InterstitialAd(activity);
        groups[i][k].setAdUnitId(adIds[i][k]);
        groups[i][k].setAdListener(unitListener);
      }
    }
    reload();
  }

  @Override
  boolean isReady() {
    return loadedUnit() != null;
  }

  @Override
  void show(String position) {
    showPosition = position;
    loadedUnit().show();
  }

  @Override
  void reload() {
    int total = 0;
    for (int i = 0; i < weights.length; i++) {
      total += weights[i];
    }
    // For example, weights 70 and 30 pick group 0 for rolls 0..69 and group 1 for 70..99.
    int roll = AdManager.random.nextInt(total);
    current = 0;
    while (roll >= weights[current]) {
      roll -= weights[current];
      current++;
    }
    for (int k = 0; k < groups[current].length; k++) {
      groups[current][k].loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
  }

  /** The first loaded interstitial of the current group, or null. */
  com.google.android.gms.ads.InterstitialAd loadedUnit() {
    for (int k = 0; k < groups[current].length; k++) {
      if (groups[current][k].isLoaded()) {
        return groups[current][k];
      }
    }
    return null;
  }
}
