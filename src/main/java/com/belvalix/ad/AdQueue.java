package com.belvalix.ad;

/** An interstitial queue that AdManager.showQueuedAd shows from or reloads. */
abstract class AdQueue {

  abstract boolean isReady();

  abstract void show(String position);

  abstract void reload();
}
