package com.belvalix.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitials tried one after another: the ids of the four groups, in one of the given group
 * orders, each served through its own Google interstitial (type 0 and type 1 alike).
 */
final class WaterfallAd {

  final EventListener eventListener;
  /** Kept as given (the config's fourth '#' field); nothing in the project says what it times. */
  final int interval;

  final List<com.google.android.gms.ads.InterstitialAd> units = new ArrayList<com.google.android.gms.ads.InterstitialAd>();
  final List<Integer> unitTypes = new ArrayList<Integer>();

  /** Index in units of the loaded interstitial, -1 when none. */
  int loaded = -1;
  boolean loading = false;
  String loadPosition = "";
  String showPosition = "";

  // adListener and tag are not used.
  WaterfallAd(Activity activity, String[][] groups, EventListener eventListener,
      AdListener adListener, int interval, int[] types, String tag, int[][] orders) {
    this.eventListener = eventListener;
    this.interval = interval;

    // The group order is picked once, at random, from the given orders.
    int[] order = orders[AdManager.random.nextInt(orders.length)];
    for (int i = 0; i < order.length; i++) {
      int group = order[i];
      for (int k = 0; k < groups[group].length; k++) {
        com.google.android.gms.ads.InterstitialAd unit = new com.google.android.gms.ads.InterstitialAd(activity);
        unit.setAdUnitId(groups[group][k]);
        unit.setAdListener(new UnitListener(units.size()));
        units.add(unit);
        unitTypes.add(types[group]);
      }
    }
  }

  boolean isReady() {
    return loaded >= 0;
  }

  /**
   * Loads from the first unit on. A load already running is not restarted; it reports this
   * position.
   */
  void load(String position) {
    loadPosition = position;
    if (loading) {
      return;
    }
    loading = true;
    loadUnit(0);
  }

  /** Shows the loaded interstitial; call only when isReady(). */
  void show(String position) {
    com.google.android.gms.ads.InterstitialAd unit = units.get(loaded);
    loaded = -1;
    showPosition = position;
    unit.show();
    if (eventListener != null) {
      eventListener.onAdShown(position);
    }
  }

  void loadUnit(int index) {
    units.get(index).loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
  }

  final class UnitListener extends com.google.android.gms.ads.AdListener {

    final int index;

    UnitListener(int index) {
      this.index = index;
    }

    @Override
    public final void onAdLoaded() {
      loading = false;
      loaded = index;
      if (eventListener != null) {
        eventListener.onAdLoaded(loadPosition);
      }
    }

    // A failure moves on to the next unit; after the last one the waterfall stays unloaded.
    @Override
    public final void onAdFailedToLoad(int errorCode) {
      if (index + 1 < units.size()) {
        loadUnit(index + 1);
      } else {
        loading = false;
      }
    }

    @Override
    public final void onAdLeftApplication() {
      if (eventListener != null) {
        eventListener.onAdClick(unitTypes.get(index), showPosition);
      }
    }

    @Override
    public final void onAdClosed() {
      if (eventListener != null) {
        eventListener.onAdClose(unitTypes.get(index));
      }
    }
  }
}
